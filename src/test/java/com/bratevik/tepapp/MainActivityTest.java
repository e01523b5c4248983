/*
 * Robolectric tests that launch MainActivity and check that its bridge's web view loads the local
 * URL on a second launch and that a VIEW intent's URI reaches the bridge.
 */
package com.bratevik.tepapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  MainActivity start(Intent intent) {
    // setup() runs the activity through create, start and resume before it is returned.
    return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
  }

  @Test
  public void startsTwiceAndOpensLinks() {
    // This first instance is discarded, so the next assertion runs on a launch that follows an
    // earlier one.
    start(null);
    assertEquals("https://localhost", start(null).getBridge().getWebView().getUrl());
    Uri link = Uri.parse("com.bratevik.tepapp://orders/42");
    assertEquals(link, start(new Intent(Intent.ACTION_VIEW, link)).getBridge().getIntentUri());
  }
}
