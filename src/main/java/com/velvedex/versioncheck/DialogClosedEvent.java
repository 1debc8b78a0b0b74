package com.velvedex.versioncheck;

/**
 * Posted when the user closes a ConfigDialog; ConfigSync answers it with a ConfigRestartEvent.
 */
public class DialogClosedEvent {
}
