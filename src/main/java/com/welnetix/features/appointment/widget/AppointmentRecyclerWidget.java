/*
 * Shows appointments as a vertical list. setAppointments installs a RowAdapter holding the list, a
 * date formatter and a click listener. Each bind turns the row's UTC start time into local day,
 * date and time, and the row reports a tap with its appointment object.
 */
package com.welnetix.features.appointment.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.appointment.datetime.AppointmentDateFormatter;
import com.welnetix.features.appointment.today.model.TodayAppointment;

import java.util.List;

import library.com.core23library.utilities.TextViewPlus;

/**
 * A vertical list of appointments, one row each with the day, date, time and service in the
 * device's time zone; a tap on a row is reported to the listener.
 */
public class AppointmentRecyclerWidget extends RecyclerView {

    public interface OnAppointmentClickListener {
        void onAppointmentClick(TodayAppointment appointment);
    }

    public AppointmentRecyclerWidget(Context context) {
        super(context);
        // Both constructors set the linear layout manager (vertical by default), so the widget
        // works whether it is built in code or inflated from XML.
        setLayoutManager(new LinearLayoutManager(context));
    }

    public AppointmentRecyclerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setAppointments(List<TodayAppointment> appointments, AppointmentDateFormatter formatter,
                                OnAppointmentClickListener listener) {
        // Each call replaces the adapter. The adapter keeps the given list itself, so a new list
        // means calling this again.
        setAdapter(new RowAdapter(appointments, formatter, listener));
    }

    /**
     * Looks up the four text views once per row view, so rebinding a recycled row does not search
     * the layout again.
     */
    private static class RowHolder extends RecyclerView.ViewHolder {
        final TextViewPlus day;
        final TextViewPlus date;
        final TextViewPlus time;
        final TextViewPlus name;

        RowHolder(View itemView) {
            super(itemView);
            day = (TextViewPlus) itemView.findViewById(R.id.appointment_row_day);
            date = (TextViewPlus) itemView.findViewById(R.id.appointment_row_date);
            time = (TextViewPlus) itemView.findViewById(R.id.appointment_row_time);
            name = (TextViewPlus) itemView.findViewById(R.id.appointment_row_name);
        }
    }

    private static class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        private final List<TodayAppointment> appointments;
        private final AppointmentDateFormatter formatter;
        private final OnAppointmentClickListener listener;

        RowAdapter(List<TodayAppointment> appointments, AppointmentDateFormatter formatter,
                   OnAppointmentClickListener listener) {
            this.appointments = appointments;
            this.formatter = formatter;
            this.listener = listener;
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_appointment_row, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            // final lets the click listener below capture the appointment bound to this row.
            final TodayAppointment appointment = appointments.get(position);
            // time_start is "yyyy-MM-dd HH:mm:ss" in UTC.
            String local = formatter.formatUtcToLocal(appointment.timeStart);
            // The hour and minute come from the local string, and the AM/PM marker is worked out
            // from them.
            String hourMinute = formatter.getHourMinute(local);
            // The date part is everything before the first space of the local string, and its
            // weekday goes in the day column.
            holder.day.setText(formatter.getDayOfWeek(local.split(" ")[0]));
            holder.date.setText(local.split(" ")[0]);
            holder.time.setText(hourMinute + " " + formatter.getAmPm(hourMinute));
            // The service name is shown, falling back to the course name when the service is null.
            holder.name.setText(appointment.service != null ? appointment.service : appointment.courseName);
            // The listener is set on every bind because rows are recycled. Each bind points it at
            // the appointment now in that row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAppointmentClick(appointment);
                }
            });
        }

        @Override
        public int getItemCount() {
            return appointments.size();
        }
    }
}
