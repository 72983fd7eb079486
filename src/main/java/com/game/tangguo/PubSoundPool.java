/*
 * Static holder for background music and short sound effects. preLoad must run first: it reads the
 * music and sound switches from MyShared, opens the audio manager and loads effect clips into a
 * SoundPool. It sets _ready only when every load succeeds. play replaces any current background
 * track with a new looping MediaPlayer, and playAction plays a loaded effect at the music stream's
 * current volume.
 */
package com.game.tangguo;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.tgss.ikeller.R;

public class PubSoundPool {
	public static AudioManager mgr;
	public static SoundPool spool;

	/**
	 * Each id stays 0 until preLoad assigns the value that SoundPool.load returns.
	 */
	public static int sound_button_click = 0;
	public static int sound_clear = 0;
	public static int sound_clear_same = 0;
	public static int sound_addtime = 0;
	public static int sound_time_tension = 0;
	public static int sound_land1 = 0;
	public static int sound_land2 = 0;
	public static int sound_land3 = 0;
	public static int sound_land4 = 0;
	public static int sound_gamewin = 0;
	public static int sound_gamefail = 0;
	public static int sound_gamepass = 0;
	public static int sound_target_achieved = 0;
	public static int sound_time = 0;
	public static int sound_knock = 0;
	public static int sound_ready = 0;
	public static int sound_movedown = 0;
	public static int sound_isgreat = 0;
	
	public static int sound_select = 0;
	public static boolean _music = false, _ready = false, _sound = false;

	public static Context c;
	public static float streamVolumeMax;
	public static int curr_play_id;
	public static int ii_current_backmusic;
	public static MediaPlayer mp;

	public static boolean get_sound() {
		return _sound;
	}

	public static void play(Context ctx, int music_id) {
		// Nothing is played while the music switch is off.
		if (!_music)
			return;
		try {
			// The previous player is stopped and released first, so only one background track
			// exists at a time.
			stop();
			mp = MediaPlayer.create(ctx, music_id);
			ii_current_backmusic = music_id;
			mp.setLooping(true);
			mp.start();
			curr_play_id = music_id;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void playAction(int sound_id) {
		// Effects are skipped when sound is off, when loading failed, or when preLoad has not run.
		if (!_sound || !_ready || spool == null)
			return;

		// Volume is the current music stream level over its maximum, so level 6 of 15 plays at
		// 0.4; if the maximum is 0 it falls back to 0.8.
		float volume = (streamVolumeMax > 0f) ? mgr
				.getStreamVolume(AudioManager.STREAM_MUSIC) / streamVolumeMax
				: 0.8f;
		// Priority 0, loop 0 for a single play, and rate 1 for normal speed.
		spool.play(sound_id, volume, volume, 0, 0, 1);
	}

	public static void preLoad(Context ctx) {
		c = ctx;
		_music = MyShared.getShared(ctx).getMusic();
		_sound = MyShared.getShared(ctx).getSound();
		mgr = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
		streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		try {
			// Up to 20 effects can play at once on the music stream; the last argument is the
			// source quality.
			spool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
			sound_button_click = spool.load(c, R.raw.buttonsound, 0);

			sound_clear_same = spool.load(c,
					R.raw.super_colour_bomb1, 0);
			sound_clear = spool.load(c, R.raw.bomb_sound1, 0);

			sound_land1=spool.load(c, R.raw.candy_land1, 0);
			sound_land2=spool.load(c, R.raw.candy_land2, 0);
			sound_land3=spool.load(c, R.raw.candy_land3, 0);
			sound_land4=spool.load(c, R.raw.candy_land4, 0);
			
			sound_addtime = spool.load(c,
					R.raw.sound_diamond_add_time, 0);
			sound_time_tension = spool.load(c, R.raw.clock_tick, 0);
			sound_gamewin = spool.load(c, R.raw.win, 0);
			sound_gamefail = spool.load(c, R.raw.over, 0);
			sound_gamepass = spool.load(c, R.raw.sfx_pass, 0);
			sound_ready = spool.load(c, R.raw.readygo, 0);			
			sound_movedown = spool.load(c, R.raw.movedown, 0);
			// Reached only after every load call has returned without throwing.
			_ready = true;
		} catch (Exception e) {
			_ready = false;
		}
	}

	public static void stop() {
		if (mp != null) {
			try {
				// Only a playing player is stopped; every player is released, and play makes
				// a new one.
				if (mp.isPlaying()) {
					mp.pause();
					mp.stop();
				}
				mp.release();
			} catch (Exception e) {
			}
			mp = null;
		}
	}
}
