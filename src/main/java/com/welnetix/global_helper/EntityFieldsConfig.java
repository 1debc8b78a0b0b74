/*
 * Holds JSON strings, each an object with a single "entities" array that lists the field names
 * used for one kind of item. Several sets differ only by one or two names.
 */
package com.welnetix.global_helper;

public class EntityFieldsConfig {

    public static String typeEntityFields = "{\"entities\":[\"name\",\"desc\",\"image_list\",\"applayout_id\",\"type_display\",\"thumb\"]}";

    public static String brandEntityFields = "{\"entities\":[\"name\",\"desc\",\"image_list\",\"brand_name\",\"applayout_id\",\"thumb\"]}";

    /**
     * Same list as defaultEntityFields.
     */
    public static String basicEntityFields = "{\"entities\":[\"name\",\"desc\",\"image_list\",\"applayout_id\",\"thumb\"]}";

    public static String defaultEntityFields = "{\"entities\":[\"name\",\"desc\",\"image_list\",\"applayout_id\",\"thumb\"]}";

    /**
     * brandEntityFields without "desc".
     */
    public static String brandNoDescEntityFields = "{\"entities\":[\"name\",\"image_list\",\"brand_name\",\"applayout_id\",\"thumb\"]}";

    /**
     * Drops "desc" and "image_list" in favour of "lat", "lng" and "tel", the fields needed to
     * place and call a location.
     */
    public static String locationEntityFields = "{\"entities\":[\"name\",\"lat\",\"lng\",\"applayout_id\",\"tel\",\"thumb\"]}";

    /**
     * Identical to brandEntityFields.
     */
    public static String brandDescEntityFields = "{\"entities\":[\"name\",\"desc\",\"image_list\",\"brand_name\",\"applayout_id\",\"thumb\"]}";

    /**
     * The only set without "desc", "image_list" or "applayout_id"; it names schedule fields
     * instead.
     */
    public static String serviceEntityFields = "{\"entities\":[\"service\",\"name\",\"location\",\"time_start\",\"time_end\",\"status\",\"thumb\"]}";
}
