/*
 * Builds one multi-choice form field inside a dynamic form module and keeps its choices in step
 * with the module. addField stores the title, key, position and initial values, then builds a
 * vertical container with a title row and a bordered value row and adds it to the module's form
 * layout. Options come from the module's form item at that position. A tap opens a dialog of
 * checkboxes, and OK writes the comma-joined choices to the value view and hands them to the
 * module.
 */
package com.welnetix.widget.form;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnetix.dentalplanet.R;
import com.welnetix.widget.modules.FormDynamicCustomModuleVariable;
import com.torbeza.model.formcustom.FormItemObject;
import com.velvedex.SpnConfig;

import java.util.ArrayList;
import java.util.List;

import library.com.core23library.utilities.RgbaColorParser;
import library.com.core23library.utilities.TextViewPlus;

public class MultiSelectFormItem {

    private String title ;
    /**
     * Index into module.getFormItems(); the options, the required flag and the tag all read the
     * item at this index, so it must be set before any view is built.
     */
    private int position ;
    private String fieldKey ;
    /**
     * Chosen option texts; cleared when the dialog opens and refilled from checked only when OK is
     * pressed.
     */
    private List<String> selected = new ArrayList<>();
    private FormDynamicCustomModuleVariable module = null;
    private TextViewPlus valueView ;
    /**
     * One flag per option, in the same order as options. The dialog listener edits it in place, so
     * marks made before Cancel remain in it.
     */
    private boolean[] checked ;
    private List<String> initialValues = new ArrayList<>();
    private CharSequence[] options ;
    private boolean changed = false;

    public MultiSelectFormItem(FormDynamicCustomModuleVariable module){
        this.module = module ;
    }
    /**
     * Horizontal row of the title and the required label; the title gets a bottom margin of
     * module.getSize32Px().
     */
    private LinearLayout createTitleRow(){
        //row contains title and required label
        //Create row
        LinearLayout rowLayout = new LinearLayout(module.getActivity());
        LinearLayout.LayoutParams rowParameter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowLayout.setLayoutParams(rowParameter);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);

        /*Create Title for row*/
        TextViewPlus titleLabel = new TextViewPlus(module.getActivity());
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLabel.setLayoutParams(labelParams);
        float textSize = module.getActivity().getResources().getDimension(R.dimen.text_size_lg);
        titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        try {
            // The title ends up black whenever getIntValue(6) returns; if that call throws, the
            // exception is printed and the label keeps its default colour.
            titleLabel.setTextColor(SpnConfig.getInstance().getIntValue(6));
            titleLabel.setTextColor(Color.BLACK);

        } catch (Exception e) {
            e.printStackTrace();
        }

        titleLabel.setText(title);
        // The params are copied from the current ones so that a bottom margin can be added to
        // them.
        LinearLayout.LayoutParams labelPlasmaParams = new LinearLayout.LayoutParams(titleLabel.getLayoutParams());
        labelPlasmaParams.setMargins(0, 0, 0, module.getSize32Px());
        titleLabel.setLayoutParams(labelPlasmaParams);
        rowLayout.addView(titleLabel);

        /*create required label for row*/
        LinearLayout.LayoutParams parameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowLayout.addView(createRequiredLabel(), parameters);
        return rowLayout;
    }
    /**
     * The whole container opens the selection dialog on tap. A failure while building the value
     * row is printed, and the field is added without that row.
     */
    private LinearLayout createItemView(String title , String key , int position){
        LinearLayout container = new LinearLayout(module.getActivity());
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(createTitleRow());
        try {
            container.addView(createFieldContainer());
        }catch (Exception e){
            e.printStackTrace();
        }

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectionDialog();
            }
        });

        LinearLayout.LayoutParams plasmaParams = new LinearLayout.LayoutParams(container.getLayoutParams());
        plasmaParams.setMargins(0, 0, 0, module.getSize70Px());
        container.setLayoutParams(plasmaParams);
        return container ;
    }

    /**
     * Converts the item's option list to an array and sizes checked to match. With initial values,
     * every option found among them is checked and added to selected, and the value view shows all
     * the initial values joined by commas; for example, [A, C] shows "A,C". An initial value that
     * is not an option still appears in the text.
     */
    private void setupOptions(String fieldKey , int position){
        options = module.getFormItems().get(position).options.toArray(new CharSequence[module.getFormItems().get(position).options.size()]);

        checked = new boolean[options.length];
        String value = "";
        if(initialValues.size() > 0){
            // mark every option that is among the initial values
            for(int s = 0 ; s < options.length; s++){
                if(initialValues.contains(options[s])){
                    checked[s] = true ;
                    selected.add(options[s].toString());
                }
            }
            for(int s = 0 ; s < initialValues.size(); s++){
                // single value concatenate value to textview
                if( s == 0){   // equals 0 means first item
                    value = value + initialValues.get(s);
                    valueView.setText(initialValues.get(s));
                }else{
                    value = value + "," + initialValues.get(s);
                }
            }
            valueView.setText(value);
            // The module receives the initial list as given, not the filtered selected list.
            module.setSelectedValues(initialValues);
        }
        // The value view gets its own listener, so a tap on it opens the dialog just as a tap
        // elsewhere on the container does.
        valueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectionDialog();
            }
        });


    }
    /**
     * Shows a red "(required)" only when the item's required value equals "1", ignoring case;
     * otherwise the label is GONE and takes no space.
     */
    private TextViewPlus createRequiredLabel(){
        /*create required label for row*/
        TextViewPlus asteriskLabel = new TextViewPlus(module.getActivity());
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        asteriskLabel.setLayoutParams(labelParams);
        float the = module.getActivity().getResources().getDimension(R.dimen.text_size_s);
        asteriskLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, the);

        try {
            asteriskLabel.setTextColor(Color.RED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(module.getFormItems().get(position).required.equalsIgnoreCase("1")){
            asteriskLabel.setText("(required)");
            RelativeLayout.LayoutParams asteriskPlasmaParams = new RelativeLayout.LayoutParams(asteriskLabel.getLayoutParams());
            asteriskPlasmaParams.setMargins(10, 0, 0, module.getSize32Px());
            asteriskPlasmaParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            asteriskLabel.setLayoutParams(asteriskPlasmaParams);
        }else{
            asteriskLabel.setVisibility(View.GONE);
        }
        return asteriskLabel ;
    }

    private TextViewPlus createValueView(){
        valueView = new TextViewPlus(module.getActivity());
        valueView.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        float tcx = module.getActivity().getResources().getDimension(R.dimen.text_size_m);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tcx);
        RelativeLayout.LayoutParams valuePlasmaParams = new RelativeLayout.LayoutParams(valueView.getLayoutParams());
        valuePlasmaParams.addRule(RelativeLayout.CENTER_VERTICAL);
        valuePlasmaParams.setMargins(10, 0, 0, 0);
        valueView.setLayoutParams(valuePlasmaParams);
        // The tag joins "checkbox_", the required value and the field key, giving for example
        // "checkbox_1_colour" for a required field whose key is colour.
        String tag = "checkbox_" + module.getFormItems().get(position).required + "_" + fieldKey;
        valueView.setTag(tag);
        // This prompt stays until initial values or an OK press replace it; the text is kept to
        // one line at most 10 ems wide.
        valueView.setText("Tap to select.");
        valueView.setSingleLine();
        valueView.setMaxEms(10);
        valueView.setTextColor(RgbaColorParser.parseRgbaColor(module.getPageConfig().getMyPageConfig().textColorBody));
        return valueView;
    }
    /**
     * The row height is module.getSize122Px(). createValueView must run before setupOptions,
     * because setupOptions writes to valueView.
     */
    private RelativeLayout createFieldContainer(){// row that holds the selected values
        //RELATIVE LAYOUT HERE
        RelativeLayout formRelativeLayout = new RelativeLayout(module.getActivity());
        formRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, module.getSize122Px()));
        formRelativeLayout.setBackgroundDrawable(module.getActivity().getResources().getDrawable(R.drawable.border_form_custom));

        /*value of the row*/
        formRelativeLayout.addView(createValueView());
        setupOptions(title, position);

        return formRelativeLayout;
    }

    /**
     * The dialog opens on the current checked array, so it shows the last marks made.
     */
    private void showSelectionDialog(){
        changed = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(module.getActivity());

        builder.setTitle(title);
        selected.clear();
        builder.setMultiChoiceItems(options, checked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checked[which] = isChecked ;
                changed = true;
            }
        });

        builder.setPositiveButton(module.getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Collects the checked options in option order, not tap order, and joins them with
                // commas; checking options 2 and then 0 of [A, B, C] gives "A,C". With nothing
                // checked, the text becomes empty.
                for(int i=0; i<options.length; i++){
                    if(checked[i]){
                        selected.add(options[i].toString());
                    }
                }
                String value = "";
                for(int s = 0 ; s < selected.size(); s++){

                    // single value concatenate value to textview
                    if( s == 0){   // equals 0 means first item
                        value = value + selected.get(s);
                    }else{
                        value = value + "," + selected.get(s);
                    }
                }
                valueView.setText(value);
                module.setSelectedValues(selected);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();

    }
    /**
     * Stores the field's state before createItemView runs, because the builders read the title,
     * position and initial values from fields. values must be non-null; an empty list leaves the
     * "Tap to select." prompt.
     */
    public void addField(String title , String key , int position,List<String> values){
        this.title = title ;
        this.fieldKey = key ;
        this.position = position;
        this.initialValues = values ;

        module.getFormDynamicControl().addView(createItemView(title, key, position));
    }
}
