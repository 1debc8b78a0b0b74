/*
 * Builds animators from animation XML resources. loadAnimator opens the resource parser, and
 * createAnimatorFromXml walks the tags, making an ObjectAnimator for objectAnimator, a
 * ValueAnimator for animator and an AnimatorSet for set. A set recurses into its own children and
 * then plays them together or in sequence according to its ordering attribute. parseValues reads
 * duration, start offset, repeat settings, interpolator and the from and to values, choosing
 * float, int or color handling from each value's resource type. Parser and I/O failures are
 * rethrown as Resources.NotFoundException naming the resource id.
 */
package com.d.animation;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;
import android.view.animation.AnimationUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AnimatorInflater {

    private static final int[] orderingAttrs = new int[]{
            android.R.attr.ordering
    };

    private static final int[] propertyNameAttrs = new int[]{
            android.R.attr.propertyName
    };

    /**
     * The TypedArray from obtainStyledAttributes is indexed by position in this array. parseValues
     * therefore reads interpolator at 0, duration 1, startOffset 2, repeatCount 3, repeatMode 4,
     * valueFrom 5, valueTo 6 and valueType 7, and reordering the entries breaks those reads.
     */
    private static final int[] animatorAttrs = new int[]{
            android.R.attr.interpolator,
            android.R.attr.duration,
            android.R.attr.startOffset,
            android.R.attr.repeatCount,
            android.R.attr.repeatMode,
            android.R.attr.valueFrom,
            android.R.attr.valueTo,
            android.R.attr.valueType
    };


    /**
     * Both failure kinds are wrapped with the id in hex, with the cause attached; for example, id
     * 2130968576 is shown as "#0x7f040000". An unknown tag's RuntimeException is not wrapped.
     */
    public static Animator loadAnimator(Context context, int id)
            {
        XmlResourceParser parser = null;
        try {
            parser = context.getResources().getAnimation(id);
            return createAnimatorFromParser(context, parser);
        } catch (XmlPullParserException ex) {
            Resources.NotFoundException rnf =
                    new Resources.NotFoundException("Can't load animation resource ID #0x" +
                            Integer.toHexString(id));
            rnf.initCause(ex);
            throw rnf;
        } catch (IOException ex) {
            Resources.NotFoundException rnf =
                    new Resources.NotFoundException("Can't load animation resource ID #0x" +
                            Integer.toHexString(id));
            rnf.initCause(ex);
            throw rnf;
        } finally {
            // Closes the parser on success and on failure alike.
            if (parser != null) parser.close();
        }
    }

    private static Animator createAnimatorFromParser(Context context, XmlPullParser parser)
            throws XmlPullParserException, IOException {
        // Starts at the document's own depth with no parent set. It returns the animator of the
        // last top-level tag, which in a file with a single root is that root.
        return createAnimatorFromXml(context, parser, Xml.asAttributeSet(parser), null, 0);
    }

    /**
     * This is the recursive call that is used to generate Animators from XML
     * resource files. A "set" tag recurses with the new AnimatorSet as parent,
     * to which the child animators are then added.
     *
     * @param parent        The parent AnimatorSet of any animator created by this method.
     * @param sequenceOrdinal The ordering of the parent AnimatorSet; 0 plays the children
     *                      together, any other value plays them sequentially.
     */
    private static Animator createAnimatorFromXml(Context context, XmlPullParser parser,
                                                  AttributeSet attrs, AnimatorSet parent, int sequenceOrdinal)
            throws XmlPullParserException, IOException {
        Animator anim = null;
        ArrayList<Animator> childAnims = null;

        int type;
        // Records the depth of the enclosing tag. The loop stops at the END_TAG that closes it,
        // passing over deeper end tags, or at the end of the document.
        int depth = parser.getDepth();

        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {

            // Text, comments and end tags of nested elements are skipped, and only start tags
            // create animators.
            if (type != XmlPullParser.START_TAG) {
                continue;
            }

            String name = parser.getName();

            if (name.equals("objectAnimator")) {
                anim = createObjectAnimator(context, attrs);
            } else if (name.equals("animator")) {
                // A null target makes parseValues create a plain ValueAnimator.
                anim = parseValues(context, attrs, null);
            } else if (name.equals("set")) {
                anim = new AnimatorSet();
                TypedArray a = context.obtainStyledAttributes(attrs, orderingAttrs);
                TypedValue orderingValue = new TypedValue();
                a.getValue(0, orderingValue);
                // Only a decimal integer value is used. A missing attribute leaves the fresh
                // TypedValue with a type that is not TYPE_INT_DEC, so ordering becomes 0 and the
                // children play together.
                int ordering = orderingValue.type == TypedValue.TYPE_INT_DEC ? orderingValue.data : 0;

                // The recursion consumes the set's children up to its end tag and attaches them to
                // this set before this loop continues. Its return value is ignored, and attrs
                // follows the shared parser's current tag, so the same object serves every level.
                createAnimatorFromXml(context, parser, attrs, (AnimatorSet)anim, ordering);
                a.recycle();
            } else {
                throw new RuntimeException("Unknown animator name: " + parser.getName());
            }

            // Children are collected only when a parent set was passed. At the top level, anim is
            // simply overwritten by each tag.
            if (parent != null) {
                if (childAnims == null) {
                    childAnims = new ArrayList<Animator>();
                }
                childAnims.add(anim);
            }
        }
        if (parent != null && childAnims != null) {
            Animator[] animsArray = new Animator[childAnims.size()];
            int index = 0;
            for (Animator a : childAnims) {
                animsArray[index++] = a;
            }
            // Children are passed in document order, which is the play order when playSequentially
            // is chosen.
            if (sequenceOrdinal == 0) {
                parent.playTogether(animsArray);
            } else {
                parent.playSequentially(animsArray);
            }
        }
        // In a nested call this is the last child built, which the caller discards; only the
        // top-level return value is used.
        return anim;
    }

    /**
     * Creates a new ObjectAnimator object and populates standard properties
     * on it.
     */
    private static ObjectAnimator createObjectAnimator(Context context, AttributeSet attrs)
            {
        ObjectAnimator anim = new ObjectAnimator();
        // parseValues fills the given ObjectAnimator in place, so its return value is not needed
        // here.
        parseValues(context, attrs, anim);

        TypedArray arr = context.obtainStyledAttributes(attrs, propertyNameAttrs);
        // A missing propertyName makes getString return null, which is passed on as is.
        anim.setPropertyName(arr.getString(0));
        arr.recycle();
        return anim;
    }

    /**
     * Sets the values on an ValueAnimator object before it is returned by createAnimatorFromXml().
     */
    private static ValueAnimator parseValues(Context context, AttributeSet attrs,
                                             ValueAnimator anim) {
        TypedArray arr = context.obtainStyledAttributes(attrs, animatorAttrs);

        // Duration and start delay are 0 when absent, read as int and widened to long.
        long duration = arr.getInt(1, 0);

        long startDelay = arr.getInt(2, 0);

        // 0 selects float values and any other valueType selects ints, unless a color end below
        // forces ints.
        int valueType = arr.getInt(7, 0); // default is float

        if (anim == null) {
            anim = new ValueAnimator();
        }


        boolean getFloats = (valueType == 0);

        // peekValue returns null for an absent attribute, which is how hasFrom and hasTo are
        // decided.
        TypedValue tvFrom = arr.peekValue(5);
        boolean hasFrom = (tvFrom != null);
        int fromType = hasFrom ? tvFrom.type : 0;
        TypedValue tvTo = arr.peekValue(6);
        boolean hasTo = (tvTo != null);
        int toType = hasTo ? tvTo.type : 0;

        // A color literal at either end makes both ends be read as ints and sets an Evaluator. For
        // example, valueFrom #ff0000 with valueTo #0000ff and no valueType takes the int branch
        // and reads both through getColor.
        if ((hasFrom && (fromType >= TypedValue.TYPE_FIRST_COLOR_INT) &&
                (fromType <= TypedValue.TYPE_LAST_COLOR_INT)) ||
                (hasTo && (toType >= TypedValue.TYPE_FIRST_COLOR_INT) &&
                        (toType <= TypedValue.TYPE_LAST_COLOR_INT))) {
            // special case for colors - ignore valueType and get ints
            getFloats = false;
            anim.setEvaluator(new Evaluator());
        }

        if (getFloats) {
            float valueFrom;
            float valueTo;
            if (hasFrom) {
                if (fromType == TypedValue.TYPE_DIMENSION) {
                    valueFrom = arr.getDimension(5, 0f);
                } else {
                    valueFrom = arr.getFloat(5, 0f);
                }
                if (hasTo) {
                    if (toType == TypedValue.TYPE_DIMENSION) {
                        valueTo = arr.getDimension(6, 0f);
                    } else {
                        valueTo = arr.getFloat(6, 0f);
                    }
                    // Having both ends gives a two-value animation, and having one end gives a
                    // single value.
                    anim.setFloatValues(new float[]{valueFrom, valueTo});
                } else {
                    anim.setFloatValues(new float[]{valueFrom});
                }
            } else {
                // With neither end present, toType is 0, which is not a dimension, so getFloat(6,
                // 0f) falls back to 0 and a single value of 0 is set.
                if (toType == TypedValue.TYPE_DIMENSION) {
                    valueTo = arr.getDimension(6, 0f);
                } else {
                    valueTo = arr.getFloat(6, 0f);
                }
                anim.setFloatValues(new float[]{valueTo});
            }
        } else {
            int valueFrom;
            int valueTo;
            if (hasFrom) {
                if (fromType == TypedValue.TYPE_DIMENSION) {
                    // Dimensions are converted to pixels for the current display and truncated
                    // toward zero, so 10.7 px becomes 10.
                    valueFrom = (int) arr.getDimension(5, 0f);
                } else if ((fromType >= TypedValue.TYPE_FIRST_COLOR_INT) &&
                        (fromType <= TypedValue.TYPE_LAST_COLOR_INT)) {
                    valueFrom = arr.getColor(5, 0);
                } else {
                    valueFrom = arr.getInt(5, 0);
                }
                if (hasTo) {
                    if (toType == TypedValue.TYPE_DIMENSION) {
                        valueTo = (int) arr.getDimension(6, 0f);
                    } else if ((toType >= TypedValue.TYPE_FIRST_COLOR_INT) &&
                            (toType <= TypedValue.TYPE_LAST_COLOR_INT)) {
                        valueTo = arr.getColor(6, 0);
                    } else {
                        valueTo = arr.getInt(6, 0);
                    }
                    anim.setIntValues(new int[]{valueFrom, valueTo});
                } else {
                    anim.setIntValues(new int[]{valueFrom});
                }
            } else if (hasTo) {
                if (toType == TypedValue.TYPE_DIMENSION) {
                    valueTo = (int) arr.getDimension(6, 0f);
                } else if ((toType >= TypedValue.TYPE_FIRST_COLOR_INT) &&
                        (toType <= TypedValue.TYPE_LAST_COLOR_INT)) {
                    valueTo = arr.getColor(6, 0);
                } else {
                    valueTo = arr.getInt(6, 0);
                }
                anim.setIntValues(new int[]{valueTo});
            }
        }
        anim.setDuration(duration);
        anim.setStartDelay(startDelay);
        // Repeat count and mode are set only when present, so the animator otherwise keeps its own
        // defaults.
        if (arr.hasValue(3)) {
            anim.setRepeatCount(arr.getInt(3, 0));
        }
        if (arr.hasValue(4)) {
            anim.setRepeatMode(arr.getInt(4, 1));
        }

        // Resource id 0 means no interpolator was given, so the animator keeps the one it already
        // has.
        int resID = arr.getResourceId(0, 0);
        if (resID > 0) {
            anim.setInterpolator(AnimationUtils.loadInterpolator(context, resID));
        }

        // Recycling hands the TypedArray back for reuse, so arr must not be read after this.
        arr.recycle();
        return anim;
    }
}
