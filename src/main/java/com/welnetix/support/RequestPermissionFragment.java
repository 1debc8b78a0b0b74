/*
 * Shows a prompt asking the user to grant a runtime permission, picked by an integer type passed
 * in the fragment arguments. newInstance stores the type under a bundle key. onCreateView inflates
 * the layout once, reads the type back and binds the two text views. onActivityCreated sets the
 * texts for that type and attaches the click listener, which requests the permission from the host
 * saved in onAttach. A type other than 100 or 101 leaves the texts unchanged and makes the click
 * do nothing.
 */
package com.welnetix.support;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welnetix.dentalplanet.R;

import library.com.core23library.utilities.TextViewPlus;

public class RequestPermissionFragment extends Fragment {

    View view;
    private Context context;
    /**
     * Set only in onCreateView from the arguments; before that it is 0, which matches neither
     * handled type.
     */
    private int permissionType;

    @InjectView(R.id.request_message)
    protected TextViewPlus mRequestMessage;

    @InjectView(R.id.request_click)
    protected TextViewPlus mRequestclick;

    public RequestPermissionFragment() {

    }

    public static RequestPermissionFragment newInstance(int permissionType) {
        RequestPermissionFragment fragment = new RequestPermissionFragment();
        Bundle args = new Bundle();
        args.putInt("permission_marshmallow", permissionType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Request for the Runtime Permission
     */
    private void requestPermission() {
        // 101 = camera, 100 = fine location
        if (permissionType == 101) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The cast assumes the context saved in onAttach is an Activity; the result is
                // delivered to that activity's permission callback with the same request code.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA},
                        101);
            }
        } else if (permissionType == 100) {
            // Unlike the camera branch, location is requested without first checking whether it is
            // already granted.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    100);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (permissionType == 101) {
            mRequestMessage.setText(getResources().getString(R.string.request_permission_camera));
            mRequestclick.setText(getResources().getString(R.string.request_permission_camera_toggle));

        } else if (permissionType == 100) {
            mRequestMessage.setText(getResources().getString(R.string.request_permission_location));
            mRequestclick.setText(getResources().getString(R.string.request_permission_location_toggle));

        }

        mRequestclick.setOnClickListener(clickListener);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestPermission();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in a field, so a re-created view reuses it and the arguments
        // are read only the first time, while injection runs every time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_request_permission, container, false);
            permissionType = getArguments().getInt("permission_marshmallow");
        }
        ButterKnife.inject(this, view);
        return view;
    }
}
