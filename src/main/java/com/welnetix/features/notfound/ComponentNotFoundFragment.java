/*
 * Placeholder fragment that only inflates a fixed layout; it takes no arguments and keeps no
 * state, so newInstance just wraps the empty constructor.
 */
package com.welnetix.features.notfound;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnetix.dentalplanet.R;

public class ComponentNotFoundFragment extends Fragment {
    public ComponentNotFoundFragment() {
    }

    public static ComponentNotFoundFragment newInstance() {
        ComponentNotFoundFragment fragment = new ComponentNotFoundFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_component_not_found, container, false);
        return rootView;
    }
}
