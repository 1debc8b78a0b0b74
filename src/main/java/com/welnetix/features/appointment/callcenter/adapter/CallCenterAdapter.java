/*
 * Shows one row per BranchContact with its branch name and phone number, and opens the phone
 * dialer for that number when a row is tapped. The constructor keeps the same list it receives and
 * reads it on every bind and count, so the list must not be null.
 */
package com.welnetix.features.appointment.callcenter.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.callcenter.model.BranchContact;

import java.util.List;

import library.com.core23library.display.ScreenMetrics;
import library.com.core23library.utilities.TextViewPlus;

public class CallCenterAdapter extends RecyclerView.Adapter {
	private List<BranchContact> callCenters;
	private Context context;
	public CallCenterAdapter(Context context, List<BranchContact> callCenter) {
		this.context =  context;
		this.callCenters = callCenter;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return onCreateCallCenterViewHolder(parent,viewType);
	}

	public CallCenterViewHolder onCreateCallCenterViewHolder(ViewGroup parent,
															 int viewType) {
		// Inflated without a parent, so the XML root's layout_width and layout_height are not
		// applied against the RecyclerView.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_call_center, null);
		return new CallCenterViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever creates CallCenterViewHolder.
		bindCallCenter((CallCenterViewHolder) holder, position);
	}
	public void bindCallCenter(CallCenterViewHolder holder, final int position) {
		holder.numberText.setText(this.callCenters.get(position).tel);
		holder.branchText.setText(this.callCenters.get(position).name);
		holder.container.setOnClickListener(new View.OnClickListener() {
			@Override
			@TargetApi(Build.VERSION_CODES.M)
			public void onClick(View view) {
				// ACTION_DIAL only opens the dialer with the number filled in and the user still
				// places the call, so no call permission is needed.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + callCenters.get(position).tel));
				context.startActivity(intent);
			}
		});

	}

	@Override
	public int getItemCount() {
		return this.callCenters.size();
	}
	/**
	 * Call center view holder
	 *
	 */
	public class CallCenterViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout container;
		TextViewPlus branchText;
		TextViewPlus numberText;
		LinearLayout controlLayout;
		public CallCenterViewHolder(View itemView) {
			super(itemView);
			this.container = (RelativeLayout) itemView.findViewById(R.id.call_center_control);
			this.branchText = (TextViewPlus) itemView.findViewById(R.id.call_branch_text);
			this.numberText = (TextViewPlus) itemView.findViewById(R.id.call_number_text);
			this.controlLayout = (LinearLayout) itemView.findViewById(R.id.call_center_linear_control_adapter);
			applyLightFont();
			// Each row's control area gets one eighth of the screen height, e.g. 1920 px gives 240
			// px, with integer division dropping any remainder.
			this.controlLayout.getLayoutParams().height = ScreenMetrics.screenHeight / 8;
		}
		public void applyLightFont(){
			this.numberText.setTypefontLight(context);
		}
	}
}
