/*
 * BaseLoop paces and runs one frame per tick. Each tick syncs the shared timer to 60, adds the
 * elapsed milliseconds to frameTime, and rebuilds the sprite's target if a resize is pending. It
 * then advances the screen counters and runs the subclass's updateLogic, and, when asked to
 * render, clears, draws through the subclass's draw and submits the output. Queued tasks run next,
 * followed by cache eviction and the music setting sync, and the tick ends with a sleep. act and
 * draw() are lighter entry points that skip all pacing and output handling.
 */
package unnamed;

import com.badlogic.gdx.graphics.GL20;

import java.util.List;
import java.util.Vector;

public abstract class BaseLoop implements Tickable {

   /** Milliseconds of frames since the last reset. */
   public float frameTime;
   /**
    * The next tick clears this before rebuilding, so a failed rebuild is logged once rather than
    * retried every tick.
    */
   public boolean resizePending;
   /** The frame target the loop draws into. */
   public Sprite sprite;
   public FrameTimer timer = Core.timer;
   /** Tasks run once, in order, at the end of the next tick. */
   public List pendingTasks = new Vector();
   /**
    * Holds CacheEntry objects, which tick removes and disposes once they are small and idle.
    */
   public List cacheEntries = new Vector();

   /** The game's logic step, once a tick. */
   protected abstract void updateLogic();

   /** Draws the frame into the target. */
   protected abstract void draw(Sprite sprite);

   /**
    * Everything up to the sleep sits inside one try, so a failure is logged and the tick still
    * sleeps. With render false, logic, tasks, cache eviction and music still run.
    */
   public final void tick(boolean render) {
      Core.timer.sync(60);
      // getDelta is in seconds, so a delta of 0.016 adds 16 ms.
      frameTime += Core.timer.getDelta() * 1000.0F;
      long startTime = System.currentTimeMillis();
      // Minimum sleep used when the tick's work overruns its slot.
      int frameBudget = 1;

      try {
         if (resizePending) {
            resizePending = false;
            try {
               // The handle is nulled here so the render path that checks getByte(18) recreates it
               // with createHandle.
               ResourceHandle handle = sprite.handle;
               if (handle != null) {
                  handle.release();
                  sprite.handle = null;
               }

               sprite.getOutput().begin(sprite.engine.timer.rate);
               sprite.target.dispose();
               (sprite.target = new Queue()).enqueue(sprite.engine.timer.rate);
            } catch (Exception e) {
               Log.error(e);
            }
         }

         // The counters are incremented before updateLogic, and pressed is cleared here, so the
         // cursor check below sees only a press set during this tick.
         Screen.current().frameCount++;
         Screen.current().tickCount++;
         if (Screen.current().pointer != null) {
            Screen.current().pointer.pressed = false;
         }

         timer.update();
         updateLogic();
         if (render) {
            if (!Sprite.isIdle()) {
               Core.gl.clearColor(0.0F, 0.0F, 0.0F, 1.0F);
               Core.gl.clear(GL20.GL_COLOR_BUFFER_BIT);
               Core.gl.enable(GL20.GL_BLEND);
               Core.blend.apply(Screen.current().getBlendFunc());
               try {
                  sprite.target.enqueue(sprite.engine.timer.rate);
                  sprite.getOutput().begin(sprite.engine.timer.rate);
               } catch (Exception e) {
                  Log.error(e);
               }

               try {
                  if (ArrConfig.getInstance().getByte(18) > 1) {
                     if (sprite.handle == null) {
                        sprite.createHandle();
                     }
                  } else {
                     sprite.getOutput().end();
                     sprite.getOutput().present();
                     sprite.target.setMode(Queue.Mode.Line);
                  }
               } catch (Exception e) {
                  Log.error(e);
               }

               sprite.prepare();
               sprite.viewport(0, 0, Screen.current().width, Screen.current().height);
               draw(sprite);
               Pointer pointer = Screen.current().pointer;
               if (ArrConfig.getInstance().isSet(14) && pointer.pressed && GameContext.getInstance().isFocused()
                     && !GameContext.getInstance().cursorHidden) {
                  View view = GameContext.getInstance().currentView;
                  if (view == null || !(view instanceof CursorView)) {
                     // the pointer icon is shifted by two pixels every other six frames
                     if (Screen.current().frameCount % 12 >= 6) {
                        Assets.drawRegion(sprite.canvas, 419, 0, pointer.x + 2, pointer.y + 2, 20, 1.1F);
                     } else {
                        Assets.drawRegion(sprite.canvas, 419, 0, pointer.x, pointer.y, 20, 1.1F);
                     }
                  }
               }

               try {
                  if (ArrConfig.getInstance().getByte(18) > 1) {
                     if (sprite.handle == null) {
                        sprite.createHandle();
                     }
                  } else {
                     sprite.dirty = false;
                     sprite.getOutput().submit();
                     sprite.target.submit();
                     if (!sprite.isOffscreen()) {
                        sprite.getOutput().flush();
                        Window.update();
                     }
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               Core.gl.clear(GL20.GL_COLOR_BUFFER_BIT);
            }
         }

         // Resets every 1500 frames while idle and every 15000 otherwise; for example, an idle
         // frameCount of 3000 resets it.
         if (Screen.current().frameCount % (Sprite.isIdle() ? 1500 : 15000) == 0) {
            frameTime = 0.0F;
         }

         // Each task is removed before it runs, so a throwing task is not retried. Tasks added
         // while draining still run this tick because the size is checked again.
         while (pendingTasks.size() > 0) {
            try {
               ((Runnable) pendingTasks.remove(0)).run();
            } catch (Exception e) {
            }
         }

         // drop entries under 1000x1000 that have not been used for three minutes
         for (int i = cacheEntries.size() - 1; i >= 0; i--) {
            try {
               // Walking the list backwards keeps indices valid after a removal. For example, an
               // 800x600 entry last touched 200000 ms before startTime is removed.
               CacheEntry entry = (CacheEntry) cacheEntries.get(i);
               if (entry.width < 1000 && entry.height < 1000 && startTime - entry.lastAccess > 180000L) {
                  cacheEntries.remove(entry);
                  entry.dispose();
               }
            } catch (Exception e) {
            }
         }

         // loadMusic is called only when config flag 1 differs from the current setting. Turning
         // music off also clears sfxPlaying.
         boolean wasEnabled = SoundManager.getInstance().musicEnabled;
         SoundManager.getInstance().musicEnabled = ArrConfig.getInstance().isSet(1);
         if (wasEnabled != SoundManager.getInstance().musicEnabled) {
            if (SoundManager.getInstance().musicEnabled) {
               SoundManager.getInstance().loadMusic(true);
            } else {
               SoundManager.getInstance().sfxPlaying = false;
               SoundManager.getInstance().loadMusic(false);
            }
         }
      } catch (Exception e) {
         Log.error(e);
      }

      // The target slot is 16 ms, or 100 ms while idle. For example, 10 ms of work sleeps 6 ms,
      // while 20 ms gives -4, so the tick sleeps frameBudget instead.
      int delay = (Sprite.isIdle() ? 100 : 16) - (int)(System.currentTimeMillis() - startTime);
      Clock.sleep(delay > 0 ? delay : frameBudget);
   }

   /** A libGDX-style screen's step of its stage (BaseScreen.update): delta seconds of frame time, then the logic step. */
   public void act(float delta) {
      // No timer sync or sleep happens here, so the caller sets the pace.
      frameTime += delta * 1000.0F;
      updateLogic();
   }

   /** Draws the frame into the loop's target. */
   public void draw() {
      // Skips the clearing, blending and submission that tick performs.
      draw(sprite);
   }
}
