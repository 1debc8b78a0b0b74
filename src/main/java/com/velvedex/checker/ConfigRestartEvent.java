package com.velvedex.checker;

/**
 * Asks the open screen to go back to the splash (LoadConfigActivity) and load the config again.
 */
public class ConfigRestartEvent {
}
