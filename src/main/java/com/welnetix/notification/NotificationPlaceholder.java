/*
 * An empty class with no fields or methods.
 */
package com.welnetix.notification;

public class NotificationPlaceholder {
}
