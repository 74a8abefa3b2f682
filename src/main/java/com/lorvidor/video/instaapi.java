/*
 * Reuses the link-based download screen unchanged under its own activity name.
 */
package com.lorvidor.video;

public class instaapi extends downloadapi {
}
