/*
 * Plays short effects from 38 preloaded readers and runs two looping tracks, musicSink and
 * sfxSink, picked by a numeric state. The constructor loads effects and music according to flags 0
 * and 1 of ArrConfig. Because state starts at -2, that first loadMusic finds no matching case and
 * loads no track. A later setState with a new value tears both sinks down and reloads them through
 * loadMusic, which starts only musicSink; playSfx starts sfxSink on a separate call. The muted
 * flag blocks the play methods and setState, while the stop and release methods ignore it.
 * sfxPlaying and sfxReleased keep sfxSink from being started twice or disposed twice.
 */
package unnamed;

public class SoundManager {
    /**
     * Set by the first getInstance call, whose constructor loads the audio.
     */
    public static SoundManager instance;
    /**
     * Holds the looping track loaded by loadMusic, or null when none is loaded or after stopSinks.
     */
    public ValueSink musicSink;
    /**
     * Holds a second looping track that only some states load, from the same "music" files;
     * loadMusic creates it but only playSfx starts it.
     */
    public ValueSink sfxSink;
    /**
     * Set true once releaseSfx has disposed sfxSink, so a later releaseSfx does nothing until
     * playSfx, a same-state setState or resetState clears it.
     */
    public boolean sfxReleased;
    /**
     * Slot i holds the reader for file sound<i>.mp3; every slot is null while effects are
     * disabled.
     */
    public ValueReader[] readers;
    /**
     * Selects the tracks in loadMusic and the volumes in playMusic and playSfx; -2 is the start
     * and reset value and matches no case there.
     */
    public int state;
    public boolean muted;
    /**
     * Becomes true when playSfx starts sfxSink, and is cleared by stopAll, releaseSfx and a
     * same-state setState.
     */
    public boolean sfxPlaying;
    /** Whether music is on, as the frame loop last saw the setting. */
    public boolean musicEnabled;

    public SoundManager() {
        this.muted = false;
        this.readers = new ValueReader[38];
        // Set before the loads below, so loadMusic only stops sinks and returns at its default
        // case; any later setState value other than -2 counts as a change and loads tracks.
        this.state = -2;
        // The readers array must already exist here, because loadSoundEffects walks it through
        // releaseReaders.
        loadSoundEffects(ArrConfig.getInstance().isSet(0));
        loadMusic(ArrConfig.getInstance().isSet(1));
    }

    public static SoundManager getInstance() {
        if (instance == null) instance = new SoundManager();
        return instance;
    }

    /** Whether sound effects are on; a controller reset turns it off with musicEnabled. */
    public boolean effectsEnabled = true;

    /** Stops every sound: the readers are reset and both sinks let go. */
    public void stopAll() {
        for (ValueReader r : readers) {
            if (r != null) r.stop();
        }
        // Both sinks are disposed and nulled, so playMusic and playSfx do nothing until loadMusic
        // creates new ones.
        stopSinks();
        sfxPlaying = false;
    }

    public void loadSoundEffects(boolean init) {
        try {
            // The flag is stored before any loading, so it keeps the requested value even if a
            // load below throws; such exceptions are dropped without logging.
            ArrConfig.getInstance().setFlag(0, init);
            // Any readers already loaded are disposed first, so a reload or a disable leaves no
            // earlier set behind.
            releaseReaders();
            if (init) {
                for (int i = 0; i < readers.length; i++) {
                    // Files sound0 through sound37 fill all 38 slots. If disabled, every slot
                    // stays null and each play method becomes a no-op.
                    readers[i] = Channels.pool.newSound(new ChunkSource(AssetPaths.audioDir + "sound" + i + ".mp3"));
                }
            }
        } catch (Exception e) {}
    }

    public void playSound7() {
        // Plays slot 7 at volume 0.05; like the other playSound methods it does nothing while
        // muted or when the slot is null.
        if (muted) return;
        try {
            ValueReader r = readers[7];
            if (r != null) r.play(0.05f);
        } catch (Exception e) {
            Log.error(e);
        }
    }

    public void playSound25(float delta) {
        if (muted) return;
        try {
            ValueReader r = readers[25];
            if (r != null) r.play(0.05f);
        } catch (Exception e) {
            Log.error(e);
        }
    }

    public void playIndexed(int deltaX, int effect, boolean soft) {
        // Codes above 40 are ignored. Codes the switch does not list, such as 1, 3, 9 or any
        // negative code, fall to slot 8.
        if (muted || effect > 40) return;
        ValueReader r;
        switch (effect) {
            case 0:
                r = readers[19];
                break;
            case 2:
                r = readers[20];
                break;
            case 4:
            case 16:
                r = readers[18];
                break;
            case 5:
            case 10:
            case 22:
            case 23:
            case 29:
                r = readers[24];
                break;
            case 6:
            case 8:
                r = readers[12];
                break;
            case 7:
                r = readers[29];
                break;
            case 11:
                r = readers[13];
                break;
            case 12:
                r = readers[14];
                break;
            case 13:
            case 19:
                r = readers[31];
                break;
            case 14:
            case 34:
                r = readers[17];
                break;
            case 18:
                r = readers[16];
                break;
            case 20:
                r = readers[15];
                break;
            case 24:
                r = readers[9];
                break;
            case 25:
                r = readers[26];
                break;
            case 26:
                r = readers[10];
                break;
            case 28:
                r = readers[11];
                break;
            case 31:
                r = readers[28];
                break;
            case 32:
                r = readers[30];
                break;
            case 33:
                r = readers[32];
                break;
            case 36:
                r = readers[37];
                break;
            case 37:
                r = readers[35];
                break;
            case 38:
                r = readers[34];
                break;
            case 39:
                r = readers[33];
                break;
            case 40:
                r = readers[36];
                break;
            default:
                r = readers[8];
                break;
        }
        // A slot is null whenever effects are disabled.
        if (r == null) return;
        try {
            // soft passes 0.1 instead of 0.05; for example effect 22 with soft false plays slot 24
            // at 0.05.
            if (soft) r.play(0.1f);
            else r.play(0.05f);
        } catch (Exception e) {
            Log.error(e);
        }
    }

    public void playSound3(float delta) {
        if (muted) return;
        try {
            ValueReader r = readers[3];
            if (r != null) r.play(0.05f);
        } catch (Exception e) {
            Log.error(e);
        }
    }

    public void releaseReaders() {
        try {
            for (int i = 0; i < readers.length; i++) {
                if (readers[i] != null) {
                    readers[i].dispose();
                    // Nulling the slot lets the null checks in the play and stop methods skip
                    // released readers.
                    readers[i] = null;
                }
            }
        } catch (Exception e) {
            Log.error(e);
        }
    }

    public void loadMusic(boolean load) {
        try {
            ArrConfig.getInstance().setFlag(1, load);
            // Old sinks go before anything is chosen, so a false flag or an unknown state leaves
            // no track loaded.
            stopSinks();
            if (!load) return;
            // musicIdx starts at 1, which only case 85 keeps, giving music1 plus music3 as sfx; a
            // negative index means no sink, as in cases 62 and 87, which load only an sfx track.
            int musicIdx = 1;
            int sfxIdx = -1;
            // Pick the track(s) for the current state; unknown states load nothing
            switch (state) {
                case -1:
                    musicIdx = 0;
                    break;
                case 6:
                case 7:
                case 18:
                case 19:
                    musicIdx = 25;
                    break;
                case 56:
                case 78:
                    musicIdx = 24;
                    break;
                case 57:
                case 61:
                case 79:
                case 81:
                    musicIdx = 17;
                    break;
                case 59:
                    musicIdx = 12;
                    sfxIdx = 15;
                    break;
                case 60:
                    musicIdx = 10;
                    sfxIdx = 4;
                    break;
                case 62:
                    sfxIdx = 13;
                    musicIdx = -1;
                    break;
                case 63:
                case 73:
                case 88:
                    musicIdx = 20;
                    break;
                case 64:
                case 74:
                case 77:
                    musicIdx = 21;
                    break;
                case 65:
                case 76:
                    musicIdx = 22;
                    break;
                case 66:
                case 80:
                    musicIdx = 23;
                    break;
                case 68:
                    musicIdx = 8;
                    sfxIdx = 2;
                    break;
                case 69:
                    sfxIdx = 14;
                    musicIdx = 6;
                    break;
                case 70:
                case 72:
                    musicIdx = 19;
                    break;
                case 71:
                case 82:
                    musicIdx = 18;
                    break;
                case 75:
                    musicIdx = 5;
                    sfxIdx = 11;
                    break;
                case 83:
                    sfxIdx = 2;
                    musicIdx = 9;
                    break;
                case 85:
                    sfxIdx = 3;
                    break;
                case 86:
                    sfxIdx = 2;
                    musicIdx = 7;
                    break;
                case 87:
                    sfxIdx = 9;
                    musicIdx = -1;
                    break;
                case 102:
                case 105:
                    musicIdx = 26;
                    break;
                case 103:
                case 104:
                    musicIdx = 27;
                    break;
                default:
                    // Unknown states, including the starting -2, return here before any sink is
                    // created and before playMusic.
                    return;
            }
            if (musicIdx >= 0) {
                // For example state 59 loads music12 here and music15 below, then plays music12 at
                // volume 0.002 while music15 waits for playSfx.
                musicSink = Channels.pool.newMusic(new ChunkSource(AssetPaths.audioDir + "music" + musicIdx + ".mp3"));
            }
            if (sfxIdx >= 0) {
                sfxSink = Channels.pool.newMusic(new ChunkSource(AssetPaths.audioDir + "music" + sfxIdx + ".mp3"));
            }
            // Only musicSink starts here. sfxSink waits until playSfx runs.
            playMusic();
        } catch (Exception e) {}
    }

    /**
     * sfxPlaying makes this run only once per loaded sfx track. Clearing sfxReleased lets releaseSfx
     * release the track again.
     */
    public void playSfx() {
        if (muted) return;
        try {
            if (sfxSink != null && !sfxPlaying) {
                // The sfx volume depends on the state: 0.01 for 69, 0.001 for 60 and 0.006
                // otherwise.
                if (state == 69) {
                    sfxSink.setVolume(0.01f);
                } else if (state == 60) {
                    sfxSink.setVolume(0.001f);
                } else {
                    sfxSink.setVolume(0.006f);
                }
                sfxSink.setLooping(true);
                sfxSink.play();
                sfxPlaying = true;
                sfxReleased = false;
            }
        } catch (Exception e) {
            Log.error(e);
        }
    }

    public void playSound2() {
        if (muted) return;
        try {
            ValueReader r = readers[2];
            if (r != null) r.play(0.05f);
        } catch (Exception e) {
            Log.error(e);
        }
    }

    public void playSound0() {
        if (muted) return;
        try {
            ValueReader r = readers[0];
            if (r != null) r.play(0.05f);
        } catch (Exception e) {
            Log.error(e);
        }
    }

    public void playSound27() {
        if (muted) return;
        try {
            ValueReader r = readers[27];
            if (r != null) r.play(0.05f);
        } catch (Exception e) {
            Log.error(e);
        }
    }

    /**
     * Unlike the play methods, this one runs even when muted.
     */
    public void stopSound25() {
        // This stops slot 25, the reader playSound25 starts.
        try {
            ValueReader r = readers[25];
            if (r != null) r.stop();
        } catch (Exception e) {
            Log.error(e);
        }
    }

    public void playMusic() {
        // A repeat call restarts the same sink, which setState relies on for an unchanged state.
        if (muted) return;
        try {
            if (musicSink != null) {
                // The music volume depends on the state: 0.01 for 75, 0.002 for 59 and about 0.007
                // otherwise.
                if (state == 75) {
                    musicSink.setVolume(0.01f);
                } else if (state == 59) {
                    musicSink.setVolume(0.002f);
                } else {
                    musicSink.setVolume(0.0069999998f);
                }
                musicSink.setLooping(true);
                musicSink.play();
            }
        } catch (Exception e) {
            Log.error(e);
        }
    }

    public void stopSinks() {
        try {
            // Each sink is stopped, then disposed, then set to null so later calls skip it.
            if (musicSink != null) {
                musicSink.stop();
                musicSink.dispose();
                musicSink = null;
            }
            if (sfxSink != null) {
                sfxSink.stop();
                sfxSink.dispose();
                sfxSink = null;
            }
        } catch (Exception e) {
            Log.error(e);
        }
    }

    /**
     * Readers are reset in place and not released. Then the music sink and the sfx sink are
     * released, and the sfx flags are updated. The state is cleared, so the next setState loads
     * both tracks anew.
     */
    public void resetState() {
        try {
            // The flag is cleared first so that the releaseSfx call below disposes sfxSink even
            // when an earlier releaseSfx already set it.
            sfxReleased = false;
            state = -2;
            for (int i = 0; i < readers.length; i++) {
                if (readers[i] != null) {
                    readers[i].stop();
                }
            }
            // release disposes only musicSink and keeps the field; releaseSfx then handles
            // sfxSink.
            release();
            releaseSfx();
        } catch (Exception e) {
            Log.error(e);
        }
    }

    /**
     * sfxReleased is set after a release, so repeated calls release the sfx sink only once until
     * playSfx or setState clears the flag.
     */
    public void releaseSfx() {
        // A null sfxSink makes this a no-op, as does a sink already released.
        ValueSink s = sfxSink;
        if (s != null && !sfxReleased) {
            s.dispose();
            sfxPlaying = false;
            sfxReleased = true;
        }
    }

    public void playSound5() {
        if (muted) return;
        try {
            ValueReader r = readers[5];
            if (r != null) r.play(0.05f);
        } catch (Exception e) {
            Log.error(e);
        }
    }

    public final void release() {
        // Only musicSink is disposed; the field is kept and sfxSink is untouched.
        if (musicSink != null) musicSink.dispose();
    }

    /**
     * A call while muted returns before storing the state, so that state change is dropped. The
     * same state restarts the current music sink and clears both flags so playSfx can
     * start the sfx sink again. A new state reloads both tracks.
     */
    public void setState(int s) {
        try {
            if (muted) return;
            // The comparison is taken before state is overwritten; for example calling
            // setState(60) twice reloads on the first call and on the second only restarts music
            // at about 0.007.
            boolean changed = state != s;
            state = s;
            if (!changed) {
                playMusic();
                sfxReleased = false;
                sfxPlaying = false;
            } else {
                // When the music flag in ArrConfig is off, loadMusic only stops and releases the
                // sinks, so the new state plays nothing.
                loadMusic(ArrConfig.getInstance().isSet(1));
            }
        } catch (Exception e) {
            Log.error(e);
        }
    }
}
