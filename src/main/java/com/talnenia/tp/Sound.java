package com.talnenia.tp;

import android.media.SoundPool;

/**
 * A sound loaded into the shared SoundPool. play returns the stream id that stop takes;
 * getSoundPool gives the sound's id in the pool, for playing it through the pool directly.
 */
public class Sound {
	SoundPool soundPool;
	int soundId;

	public Sound(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	public int play(float volume) {
		return play(volume, 1);
	}

	public int play(float volume, float rate) {
		return soundPool.play(soundId, volume, volume, 0, 0, rate);
	}

	public void stop(int streamId) {
		soundPool.stop(streamId);
	}

	public int getSoundPool() {
		return soundId;
	}

	public void dispose() {
		soundPool.unload(soundId);
	}
}
