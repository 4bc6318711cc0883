// Stand-in for the ads SDK's Ad (not rebuilt; nothing is ever served): what a listener is told about.
package com.facebook.ads;

public interface Ad {
}
