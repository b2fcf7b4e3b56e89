package com.king.reading.common.event;

/**
 * Posted by ListenMusicService when the audio focus changes while other music is playing.
 */
public class MusicEvent {
}
