/*
 * Builds a VideoView in code as the whole screen, attaches playback controls, points it at the URI
 * from the launching intent and starts playback at once, without waiting for it to prepare.
 */
package com.app.healthapp;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * Plays the clip whose URL comes under the "urls" extra.
 */
public class VideoStream extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView video = new VideoView(this);
		setContentView(video);
		video.setMediaController(new MediaController(this));
		video.setVideoURI(Uri.parse(getIntent().getStringExtra("urls")));
		video.start();
	}
}
