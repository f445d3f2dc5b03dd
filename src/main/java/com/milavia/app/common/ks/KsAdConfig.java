package com.milavia.app.common.ks;

/**
 * Kuaishou content config supplied by the host; no page reads it yet.
 */
public class KsAdConfig {
}
