package unnamed;

public class TileSprite extends SpriteBase {
    public byte baseStepY;
    public byte stepY;
    public byte stepX;
    public int count;
    public byte mode;
    public int spacingY;
    public int spacingX;
    public int rangeX;
    public int rangeY;
    public byte maxStepX;
    public int areaX;
    public int areaY;
    public int areaWidth;
    public int areaHeight;
    public SpriteData data;

    public TileSprite(int imageId, int maxStepX, int baseStepY, int mode, int index, int count, int rangeX, int rangeY) {
        SpriteData spriteData = new SpriteData(imageId, MathUtil.randomBelow(rangeX), MathUtil.randomBelow(rangeY), -1);
        this.data = spriteData;
        if (mode == 1) {
            if (imageId == 2) {
                // Only these images set the spacings. For any other image they stay 0, so x
                // and y are derived from 0.
                this.spacingX = 269;
                this.spacingY = 150;
            } else if (imageId == 229) {
                this.spacingX = 112;
                this.spacingY = 10;
            }
            int spacing = this.spacingX;
            // In mode 1 the start x is index steps of spacingX less half a step. For
            // example, imageId == 2 and index == 2 gives 2*269 - 134 = 404. The result is truncated to
            // short.
            spriteData.x = (short) (index * spacing - spacing / 2);
            spriteData.y = (short) (rangeY - (this.spacingY / 2));
        } else if (mode == 4) {
            if (imageId == 242) {
                this.spacingX = 32;
                this.spacingY = 146;
            }
            spriteData.x = (short) (GameContext.getInstance().width / 2);
            // Mode 4 stacks index steps vertically. For example, imageId == 242 and index == 3 gives 3*146 =
            // 438.
            this.data.y = (short) (index * this.spacingY);
        }
        this.maxStepX = (byte) maxStepX;
        this.baseStepY = (byte) baseStepY;
        this.mode = (byte) mode;
        this.rangeX = rangeX;
        this.rangeY = rangeY;
        this.count = count;
        init(true);
    }

    @Override
    public int getLeft() {
        // In mode 1 the extent is x plus or minus spacingX, matching getRight.
        return this.mode == 1 ? this.data.x - this.spacingX : this.data.getLeft();
    }

    public void setArea(int x, int y, int width, int height) {
        this.areaX = x;
        this.areaY = y;
        this.areaWidth = width;
        this.areaHeight = height;
    }

    @Override
    public int getTop() {
        // In mode 4 the extent is y plus or minus spacingY, matching getBottom.
        return this.mode == 4 ? this.data.y - this.spacingY : this.data.getTop();
    }

    @Override
    public int getBottom() {
        return this.mode == 4 ? this.data.y + this.spacingY : this.data.getBottom();
    }

    public void setX(int x) {
        this.data.x = (short) x;
    }

    public void setY(int y) {
        this.data.y = (short) y;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void drawBackground(Canvas context) {}

    // Picks a new speed and start position for the current movement mode
    public final void init(boolean initial) {
        byte mode = this.mode;
        Segment segment;
        int startX;
        // initial is true only from the constructors. update passes false once the sprite leaves its
        // range.
        if (mode == 0) {
            this.stepX = (byte) MathUtil.randomBetween(1, this.maxStepX);
            this.stepY = 0;
            if (!initial) {
                segment = this.data;
                startX = this.rangeX + 100;
            } else {
                segment = this.data;
                startX = MathUtil.randomBelow(this.rangeX);
            }
        } else {
            if (mode == 1) {
                byte step = this.stepX = this.maxStepX;
                this.stepY = 0;
                if (!initial) {
                    // On re-entry x moves ahead by count steps, less stepX. For example, count
                    // 3, spacingX 112 and stepX 2 give +334.
                    this.data.x += (short) (this.count * this.spacingX - step);
                }
                return;
            }
            if (mode == 4) {
                this.stepX = 0;
                byte step = this.stepY = this.baseStepY;
                if (!initial) {
                    this.data.y -= (short) (this.count * this.spacingY - step);
                }
                return;
            }
            if (mode == 2) {
                this.stepX = (byte) MathUtil.randomBetween(1, this.maxStepX);
                this.stepY = (byte) MathUtil.randomBetween(1, this.baseStepY);
                if (!initial) {
                    this.data.setFrame(MathUtil.randomBelow(this.rangeX), 0);
                    return;
                }
                this.data.setFrame(MathUtil.randomBelow(this.rangeX), MathUtil.randomBelow(this.rangeY));
                return;
            }
            if (mode == 3 || mode == 6) {
                this.stepX = (byte) MathUtil.randomBetween(1, this.maxStepX);
                this.stepY = (byte) (this.baseStepY + MathUtil.randomBetween(1, 5));
                if (!initial) {
                    this.data.setFrame(MathUtil.randomBelow(this.rangeX), 0);
                    return;
                }
                this.data.setFrame(MathUtil.randomBelow(this.rangeX), MathUtil.randomBelow(this.rangeY));
                return;
            }
            if (mode == 8) {
                byte maxStep = this.maxStepX;
                // Mode 8 is the only mode whose stepX bound can be negative, from -maxStepX to maxStepX.
                this.stepX = (byte) MathUtil.randomBetween(-maxStep, maxStep);
                this.stepY = (byte) (this.baseStepY + MathUtil.randomBetween(1, 5));
                if (!initial) {
                    this.data.setFrame(MathUtil.randomBelow(this.rangeX), 0);
                    return;
                }
                this.data.setFrame(MathUtil.randomBelow(this.rangeX), MathUtil.randomBelow(this.rangeY));
                return;
            }
            if (mode == 7) {
                // Mode 7 keeps the previous stepX.
                this.stepY = (byte) (this.baseStepY + MathUtil.randomBetween(1, 15));
                if (!initial) {
                    this.data.setFrame(MathUtil.randomBelow(this.rangeX), 0);
                    return;
                }
                this.data.setFrame(MathUtil.randomBelow(this.rangeX), MathUtil.randomBelow(this.rangeY));
                return;
            }
            // Any other mode returns with stepX, stepY and the frame unchanged.
            if (mode != 5) {
                return;
            }
            this.stepX = (byte) MathUtil.randomBetween(1, this.maxStepX);
            this.stepY = (byte) (this.baseStepY + MathUtil.randomBetween(1, 3));
            if (!initial) {
                this.data.setFrame(MathUtil.randomBelow(this.rangeX), 0);
                return;
            }
            // Modes 0 and 5 share this final setFrame call.
            segment = this.data;
            startX = MathUtil.randomBelow(this.rangeX);
        }
        segment.setFrame(startX, MathUtil.randomBelow(this.rangeY));
    }

    @Override
    public int getRight() {
        return this.mode == 1 ? this.data.x + this.spacingX : this.data.getRight();
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public void draw(Canvas context) {
        this.data.drawAt(context, 0, 0);
    }

    public void update() {
        this.data.advance();
        // The sprite moves each tick by stepX and stepY while its right edge is not negative and its top
        // is at most rangeY. Otherwise it is placed again.
        if (this.data.getRight() >= 0 && this.data.getTop() <= this.rangeY) {
            this.data.x -= this.stepX;
            this.data.y += this.stepY;
        } else {
            init(false);
        }
    }

    @Override
    public int getImageId() {
        return this.data.imageId;
    }

    @Override
    public String getDescription() {
        return null;
    }

    public TileSprite(int imageId, int maxStepX, int baseStepY, int mode, int index, int count, int offsetX, int rangeX, int rangeY) {
        // The x start is offset by offsetX. maxStepX, baseStepY and mode are fixed at 8 and count at 95.
        this.data = new SpriteData(imageId, offsetX + MathUtil.randomBelow(rangeX), MathUtil.randomBelow(rangeY), -1);
        this.maxStepX = 8;
        this.baseStepY = 8;
        this.mode = 8;
        this.rangeX = rangeX;
        this.rangeY = rangeY;
        this.count = 95;
        init(true);
    }
}
