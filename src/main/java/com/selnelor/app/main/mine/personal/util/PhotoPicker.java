/*
 * Starts either a camera capture or a gallery pick through startActivityForResult, passing the
 * caller's mode as the request code so the result can be matched in onActivityResult. The camera
 * path checks the camera permission first. If the permission is missing, it only requests it and
 * returns an empty path. Otherwise it returns the path of the file the camera is told to write to.
 */
package com.selnelor.app.main.mine.personal.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.selnelor.app.App;
import com.selnelor.app.network.ApiUtils;

import java.io.File;

public final class PhotoPicker {
	public static int MODE_CAMERA = 0;
	public static int MODE_GALLERY = 1;

	public static String takeCameraPhoto(Context context, int mode) {
		// Stays empty when permission has to be requested, so an empty result means no capture was
		// started.
		String imagePath = "";
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			// Request code 1 identifies this permission request in onRequestPermissionsResult; the
			// cast requires context to be an Activity.
			ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 1);
		} else {
			Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
			// The file sits in the app's cache path and is named from the current time in
			// milliseconds passed through ApiUtils.md5, with camera.png appended.
			imagePath = App.getInstance().getCachePath()
					+ File.separator + ApiUtils.md5(System.currentTimeMillis() + "") + "camera.png";
			File file = new File(imagePath);
			Uri uri = Uri.fromFile(file);
			// EXTRA_OUTPUT makes the camera app write the full image to this file rather than
			// returning a thumbnail in the result Intent.
			it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			((Activity) context).startActivityForResult(it, mode);
		}
		return imagePath;
	}

	public static void pickImage(Activity activity, int mode) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		// Any image MIME type is accepted; the chosen item's Uri arrives in the result Intent.
		intent.setType("image/*");
		activity.startActivityForResult(intent, mode);
	}
}
