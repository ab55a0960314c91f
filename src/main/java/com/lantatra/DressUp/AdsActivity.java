package com.lantatra.DressUp;

import android.app.Activity;

/**
 * The screens that show ads: the menu and every game. The ads themselves go through AdsManager.
 */
public class AdsActivity extends Activity {
}
