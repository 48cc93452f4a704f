package unnamed;

public class RenderPass extends FrameRenderer {



    public void renderFrame(){


            boolean isLoaded = ArrConfig.isLoaded();
            boolean isIdle = Sprite.isIdle();

        // Since && binds tighter than ||, sprites draw when the config is loaded and the scene is
        // uncovered, or when idle and the engine is not stopped.
        if(isLoaded && !Scene.getInstance().isCovered() || isIdle && !Engine.isStopped()){

            drawSpritesAt(cameraMode == 1);

        }





        if(camera != null && focus != null && !isReady() && !isDead()){
            WorldBlock firstSprite = getFirstSprite();
            if(firstSprite != null && !firstSprite.isSuspended()){
                // The position is saved before the refreshes, so drawAt gets only how far they
                // moved the sprite; x going from 10 to 13 passes 3.
                short cpx = firstSprite.x;
                short cpy = firstSprite.y;
                camera.refresh();
                focus.refresh();
                drawAt(firstSprite.x - cpx, firstSprite.y - cpy, firstSprite);


                // Both references are cleared, and releaseBody runs in specialMode, only once
                // neither is active.
                if(!camera.isActive() && !focus.isActive()){
                    camera = null;
                    focus = null;

                    if(specialMode){
                        releaseBody();
                    }
                }

            }
        }

    }

}
