/*
 * Loads and prepares a MediaPlayer from an asset in the constructor, so play, setLooping and
 * setVolume act on a ready player; a load failure becomes a RuntimeException.
 */
package com.talnenia.tp;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A piece of music played from an asset by a MediaPlayer.
 */
public class Music {
	MediaPlayer mediaPlayer = new MediaPlayer();

	public Music(AssetFileDescriptor descriptor) {
		try {
			// Offset and length select this asset's bytes within the packed file.
			mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			mediaPlayer.prepare();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music", e);
		}
	}

	public void play() {
		if (!mediaPlayer.isPlaying())
			mediaPlayer.start();
	}

	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}
}
