package com.sydafen.nismequitysales;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * The device's secure settings as on a phone, which always has an ANDROID_ID; the host leaves it
 * unset and SydafenApplication.onCreate hashes it.
 */
@Implements(Settings.Secure.class)
public class DeviceSettings extends ShadowSettings.ShadowSecure {

	@Implementation
	protected static String getString(ContentResolver resolver, String name) {
		String value = ShadowSettings.ShadowSecure.getString(resolver, name);
		// Only a missing ANDROID_ID is filled in; a value the shadow holds, and every other
		// setting, passes through unchanged.
		return value == null && Settings.Secure.ANDROID_ID.equals(name) ? "5e1f0a7b9c2d4e61" : value;
	}
}
