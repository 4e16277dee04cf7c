// Stand-in for the Audience Network ads SDK (an ad service, not rebuilt here): an ad network
// that never fills. Only the members the app calls.
package com.facebook.ads;

/**
 * Empty, unlike the SDK's class, which carries an error code and message.
 */
public class AdError {
}
