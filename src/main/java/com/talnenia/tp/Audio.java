/*
 * Turns asset file names into playable sounds and music. Every Sound made here is loaded into the
 * one SoundPool, which plays at most 20 streams at once.
 */
package com.talnenia.tp;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Makes sounds and music from files in the assets; all sounds share one SoundPool.
 */
public class Audio {
	AssetManager assets;
	SoundPool soundPool;

	public Audio(Activity activity) {
		// The hardware volume keys then adjust the music stream, which is the stream the pool
		// plays on.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		assets = activity.getAssets();
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	public Sound newSound(String fileName) {
		try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
			// The descriptor closes when this block ends, and the pool loads the sound with
			// priority 0. A missing asset becomes an unchecked exception that names the file.
			return new Sound(soundPool, soundPool.load(descriptor, 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}

	public Music newMusic(String fileName) {
		try {
			return new Music(assets.openFd(fileName));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
		}
	}

	public SoundPool getSoundPool() {
		return soundPool;
	}
}
