/*
 * Splits and converts appointment time strings; each method parses with a fresh SimpleDateFormat
 * in the device's default locale and time zone.
 */
package com.welnetix.features.appointment.datetime;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AppointmentDateFormatter {

	public AppointmentDateFormatter() {

	}
	public String getAmPm(String time){
		String formattedTime="";
		int hour=Integer.parseInt(time.split(":")[0]);
		// Reads the hour before the first colon: "14:30" gives PM, "09:05" gives AM, and a
		// negative hour gives an empty string.
		if(hour>=12)
			formattedTime="PM";
		else if(hour >=0 && hour <12 )
			formattedTime="AM";
		return formattedTime;
	}
	public String getHourMinute(String time){
		String formattedHour="";
		// Expects a date and a time separated by a space, e.g. "yyyy-MM-dd 09:30:00" becomes
		// "09:30", dropping the seconds.
		time=time.split(" ")[1];
		String hour=time.split(":")[0];
		String minute=time.split(":")[1];
		formattedHour=hour+":"+minute;
		return formattedHour;
	}
	public Date parseDate(String inputData) {
		Date date = null;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			date = simpleDateFormat.parse(inputData);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Null when the input does not match yyyy-MM-dd.
		return date;
	}
	public String formatUtcToLocal(String inputData){
		Date date = null;
		SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Parses the time as UTC, then formats it with the same pattern in the device zone, so at
		// UTC+2 a time of 10:00:00 comes out as 12:00:00.
		utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			date = utcFormat.parse(inputData);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		utcFormat.setTimeZone(TimeZone.getDefault());
		String output=utcFormat.format(date);

		Log.d("formatDateInput", output);
		return output;
	}
	public String getDayOfWeek(String date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(parseDate(date));
		SimpleDateFormat simpleDateformat = new SimpleDateFormat("E");
		Log.d("appointment","Today is " + simpleDateformat.format(parseDate(date)));
		return simpleDateformat.format(parseDate(date));
	}
}
