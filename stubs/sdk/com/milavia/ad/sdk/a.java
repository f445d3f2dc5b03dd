// Stand-in for FunAdSdk's ad info class (obfuscated `a`): no ad is ever filled, so none is handed out.
package com.milavia.ad.sdk;

public class a {
}
