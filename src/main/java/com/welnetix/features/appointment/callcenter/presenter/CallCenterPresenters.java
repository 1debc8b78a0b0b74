/*
 * Builds the call-centre list from the user's appointments. loadCallCenters sends the appointment
 * list request and passes the Interactor itself as the callback. onResponse hides the loader and
 * reads each appointment's data.location as a BranchContact. It keeps only the first contact for
 * each phone number, then fills the recycler or shows the empty-state text. The view's injected
 * views must exist when a callback arrives, because every path calls the view's getters.
 */
package com.welnetix.features.appointment.callcenter.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.c.b.request.HttpCallback;
import com.c.b.request.HttpResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnetix.applications.GsonProvider;
import com.welnetix.features.appointment.callcenter.adapter.CallCenterAdapter;
import com.welnetix.features.appointment.callcenter.model.BranchContact;
import com.welnetix.features.appointment.callcenter.module.CallCenterModuleVariable;
import com.welnetix.global_helper.RequestHelper;
import com.torbeza.generateUrl.AppointmentManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the call-centre page does. The page gets no page id, so its Interactor takes the branches
 * from the user's own appointments: every location (name and phone) of /appointment/list/, each
 * phone number once, in the order they come.
 */
public class CallCenterPresenters {

    private final CallCenterModuleVariable view;
    /**
     * Each presenter has one Interactor, which both starts the request and receives its answer.
     */
    private final Interactor interactor = new Interactor();

    public CallCenterPresenters(CallCenterModuleVariable view) {
        this.view = view;
    }

    public Interactor getInteractor() {
        return interactor;
    }

    public class Interactor implements HttpCallback {

        public void loadCallCenters() {
            // Because this object is the callback, the answer comes back to onResponse, onError or
            // onFailure below.
            RequestHelper.sendCachedRequest(view.getContext(), this,
                    AppointmentManager.getList(view.getContext(), "", ""), false, view.getClass(), 0, "none");
        }

        @Override
        public void onResponse(int state, HttpResponse call, String response) {
            view.getLoadingView().setVisibility(View.GONE);
            Gson gson = GsonProvider.getInstance().getGson().create();
            // Keyed by phone number and kept in insertion order, so the first location with a
            // given tel wins. For example, the locations (A, 111), (B, 222) and (C, 111) give A
            // then B.
            Map<String, BranchContact> branches = new LinkedHashMap<>();
            // A response with no "results" object gives null here, and the next check treats it
            // like an empty list.
            JsonObject results = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("results");
            if (results != null && results.has("appointment_list")) {
                for (JsonElement entry : results.getAsJsonArray("appointment_list")) {
                    JsonObject data = entry.getAsJsonObject().getAsJsonObject("data");
                    if (data != null && data.has("location")) {
                        BranchContact branch = gson.fromJson(data.get("location"), BranchContact.class);
                        // Locations with no tel are skipped, because the map needs a tel as its
                        // key.
                        if (branch.tel != null && !branches.containsKey(branch.tel)) {
                            branches.put(branch.tel, branch);
                        }
                    }
                }
            }
            List<BranchContact> contacts = new ArrayList<>(branches.values());
            // The empty-state text also shows when the response had no appointment_list or no
            // usable location.
            view.getCallCenterNoItem().setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
            // A new layout manager and a new adapter are set on each response, which replaces any
            // earlier list.
            view.getCallCenterRecycler().setLayoutManager(new LinearLayoutManager(view.getContext()));
            view.getCallCenterRecycler().setAdapter(new CallCenterAdapter(view.getActivity(), contacts));
        }

        @Override
        public void onError(int state, HttpResponse call, Exception e) {
            // Both failure callbacks end the same way as an empty result: the loader is hidden and
            // the empty-state text is shown, while the recycler is left as it was.
            view.getLoadingView().setVisibility(View.GONE);
            view.getCallCenterNoItem().setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailure(HttpResponse call, int state, Exception e) {
            view.getLoadingView().setVisibility(View.GONE);
            view.getCallCenterNoItem().setVisibility(View.VISIBLE);
        }
    }
}
