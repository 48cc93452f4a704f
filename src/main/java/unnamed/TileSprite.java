package unnamed;

public class TileSprite extends SpriteBase {
    public byte DX;
    public byte DY;
    public byte DZ;
    public int LERP_X;
    public byte MODE;
    public int STEPS_TO_TIME;
    public int TICKS_TO_TIME;
    public int Y;
    public int Y2;
    public byte layer;
    public int areaX;
    public int areaY;
    public int areaWidth;
    public int areaHeight;
    public SpriteData data;

    public TileSprite(int v, int v2, int v3, int v4, int v5, int v6, int v7, int v8) {
        SpriteData spriteData = new SpriteData(v, MathUtil.sizeOf(v7), MathUtil.sizeOf(v8), -1);
        this.data = spriteData;
        if (v4 == 1) {
            if (v == 2) {
                // Only these v values set the step sizes. For any other v they stay 0, so width
                // and height are derived from 0.
                this.TICKS_TO_TIME = 269;
                this.STEPS_TO_TIME = 150;
            } else if (v == 229) {
                this.TICKS_TO_TIME = 112;
                this.STEPS_TO_TIME = 10;
            }
            int i = this.TICKS_TO_TIME;
            // In mode 1 the start width is v5 steps of TICKS_TO_TIME less half a step. For
            // example, v == 2 and v5 == 2 gives 2*269 - 134 = 404. The result is truncated to
            // short.
            spriteData.width = (short) (v5 * i - i / 2);
            spriteData.height = (short) (v8 - (this.STEPS_TO_TIME / 2));
        } else if (v4 == 4) {
            if (v == 242) {
                this.TICKS_TO_TIME = 32;
                this.STEPS_TO_TIME = 146;
            }
            spriteData.width = (short) (GameContext.getInstance().width / 2);
            // Mode 4 stacks v5 steps vertically. For example, v == 242 and v5 == 3 gives 3*146 =
            // 438.
            this.data.height = (short) (v5 * this.STEPS_TO_TIME);
        }
        this.layer = (byte) v2;
        this.DX = (byte) v3;
        this.MODE = (byte) v4;
        this.Y = v7;
        this.Y2 = v8;
        this.LERP_X = v6;
        init(true);
    }

    @Override
    public int getFrameCount() {
        // In mode 1 the extent is width plus or minus TICKS_TO_TIME, matching getFrameEnd.
        return this.MODE == 1 ? this.data.width - this.TICKS_TO_TIME : this.data.getLeft();
    }

    public void setArea(int v, int v2, int v3, int v4) {
        this.areaX = v;
        this.areaY = v2;
        this.areaWidth = v3;
        this.areaHeight = v4;
    }

    @Override
    public int getMaxFrames() {
        // In mode 4 the extent is height plus or minus STEPS_TO_TIME, matching getSpeed.
        return this.MODE == 4 ? this.data.height - this.STEPS_TO_TIME : this.data.getTop();
    }

    @Override
    public int getSpeed() {
        return this.MODE == 4 ? this.data.height + this.STEPS_TO_TIME : this.data.getBottom();
    }

    public void setWidth(int v) {
        this.data.width = (short) v;
    }

    public void setHeight(int v) {
        this.data.height = (short) v;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void drawBackground(Canvas context) {}

    // Picks a new speed and start position for the current movement mode
    public final void init(boolean z) {
        byte b = this.MODE;
        Segment segment;
        int i;
        // z is true only from the constructors. update passes false once the sprite leaves its
        // range.
        if (b == 0) {
            this.DZ = (byte) MathUtil.clamp(1, this.layer);
            this.DY = 0;
            if (!z) {
                segment = this.data;
                i = this.Y + 100;
            } else {
                segment = this.data;
                i = MathUtil.sizeOf(this.Y);
            }
        } else {
            if (b == 1) {
                byte b1 = this.DZ = this.layer;
                this.DY = 0;
                if (!z) {
                    // On re-entry width moves ahead by LERP_X steps, less DZ. For example, LERP_X
                    // 3, TICKS_TO_TIME 112 and DZ 2 give +334.
                    this.data.width += (short) (this.LERP_X * this.TICKS_TO_TIME - b1);
                }
                return;
            }
            if (b == 4) {
                this.DZ = 0;
                byte b1 = this.DY = this.DX;
                if (!z) {
                    this.data.height -= (short) (this.LERP_X * this.STEPS_TO_TIME - b1);
                }
                return;
            }
            if (b == 2) {
                this.DZ = (byte) MathUtil.clamp(1, this.layer);
                this.DY = (byte) MathUtil.clamp(1, this.DX);
                if (!z) {
                    this.data.setFrame(MathUtil.sizeOf(this.Y), 0);
                    return;
                }
                this.data.setFrame(MathUtil.sizeOf(this.Y), MathUtil.sizeOf(this.Y2));
                return;
            }
            if (b == 3 || b == 6) {
                this.DZ = (byte) MathUtil.clamp(1, this.layer);
                this.DY = (byte) (this.DX + MathUtil.clamp(1, 5));
                if (!z) {
                    this.data.setFrame(MathUtil.sizeOf(this.Y), 0);
                    return;
                }
                this.data.setFrame(MathUtil.sizeOf(this.Y), MathUtil.sizeOf(this.Y2));
                return;
            }
            if (b == 8) {
                byte b4 = this.layer;
                // Mode 8 is the only mode whose DZ bound can be negative, from -layer to layer.
                this.DZ = (byte) MathUtil.clamp(-b4, b4);
                this.DY = (byte) (this.DX + MathUtil.clamp(1, 5));
                if (!z) {
                    this.data.setFrame(MathUtil.sizeOf(this.Y), 0);
                    return;
                }
                this.data.setFrame(MathUtil.sizeOf(this.Y), MathUtil.sizeOf(this.Y2));
                return;
            }
            if (b == 7) {
                // Mode 7 keeps the previous DZ.
                this.DY = (byte) (this.DX + MathUtil.clamp(1, 15));
                if (!z) {
                    this.data.setFrame(MathUtil.sizeOf(this.Y), 0);
                    return;
                }
                this.data.setFrame(MathUtil.sizeOf(this.Y), MathUtil.sizeOf(this.Y2));
                return;
            }
            // Any other mode returns with DZ, DY and the frame unchanged.
            if (b != 5) {
                return;
            }
            this.DZ = (byte) MathUtil.clamp(1, this.layer);
            this.DY = (byte) (this.DX + MathUtil.clamp(1, 3));
            if (!z) {
                this.data.setFrame(MathUtil.sizeOf(this.Y), 0);
                return;
            }
            // Modes 0 and 5 share this final setFrame call.
            segment = this.data;
            i = MathUtil.sizeOf(this.Y);
        }
        segment.setFrame(i, MathUtil.sizeOf(this.Y2));
    }

    @Override
    public int getFrameEnd() {
        return this.MODE == 1 ? this.data.width + this.TICKS_TO_TIME : this.data.getRight();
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
        // The sprite moves each tick by DZ and DY while its right edge is not negative and its top
        // is at most Y2. Otherwise it is placed again.
        if (this.data.getRight() >= 0 && this.data.getTop() <= this.Y2) {
            Segment segment = this.data;
            segment.width -= this.DZ;
            segment.height += this.DY;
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

    public TileSprite(int v, int v2, int v3, int v4, int v5, int v6, int v7, int v8, int v9) {
        // The x start is offset by v7. Layer, DX and MODE are fixed at 8 and LERP_X at 95.
        this.data = new SpriteData(v, v7 + MathUtil.sizeOf(v8), MathUtil.sizeOf(v9), -1);
        this.layer = 8;
        this.DX = 8;
        this.MODE = 8;
        this.Y = v8;
        this.Y2 = v9;
        this.LERP_X = 95;
        init(true);
    }
}
