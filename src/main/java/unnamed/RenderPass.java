package unnamed;

public class RenderPass extends FrameRenderer {



    public void renderFrame(){


            boolean isLoaded = Engine.isLoaded();
            boolean isIdle = Scene.isIdle();

        if(isLoaded && !Scene.isPaused() || isIdle && !Engine.isPaused()){

            drawSpritesAt(cameraMode == 1);

        }





        if(camera != null && focus != null && !isReady() && !isDead()){
            Sprite firstSprite = getFirstSprite();
            if(firstSprite != null && !firstSprite.isFlagSet(0)){
                // Position is saved before the refreshes so drawAt gets only the shift they cause,
                // e.g. posX 10 becoming 14 draws at 4.
                short cpx = firstSprite.posX;
                short cpy = firstSprite.posY;
                camera.refresh();
                focus.refresh();
                drawAt(firstSprite.posX - cpx, firstSprite.posY - cpy, firstSprite);


                // Both are cleared together, and only once neither is active.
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
