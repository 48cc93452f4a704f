/*
 * Keeps a shared list of short-lived floating text labels anchored at map points, and moves, draws
 * and expires them. Labels enter the static messages list through add, which staggers every second
 * label's offset, and the constructor rewrites their text by type. Each tick, update advances
 * every label's age and distance and removes the expired ones. draw renders each remaining label
 * with a font, color and position chosen by its type, lifting it as its age grows, and clear
 * empties the list.
 */
package unnamed;

import java.util.Vector;

public class Printer {
    /**
     * Shared by every static method here: add appends, update removes expired entries, draw walks
     * it in insertion order and clear empties it.
     */
    public static Vector messages = new Vector<>();
    /**
     * Tick counter that also serves as the upward lift in draw, since most types subtract it from
     * the anchor's y.
     */
    public int age;
    
    public String text;
    /**
     * Anchor point whose x and y the label is drawn from.
     */
    public MapPoint bounds;
    public int yOffset;
    /**
     * Selects the caption rewrite in the constructor, the aging rule in update and the style in
     * draw.
     */
    public byte type;
    
    /**
     * Step added to distance each update; it counts down and wraps back to 3.
     */
    public int velocity;
    /**
     * Only read by update to decide when an animated label expires.
     */
    public int distance;
    
    
    public Printer(String text, MapPoint bounds, int yOffset, int type) {
        // Types 2, 5 and 14 replace the given text with a fixed caption, while 6 to 10 and 12 put
        // a fixed prefix before it; any other type keeps the text as passed.
        switch (type)
        {
            case 2:
            case 5: {
                
                text = FloatingTextCaptions.type2Text;
                break;
            }
            
            case 6: {
                
                text = FloatingTextCaptions.type6Prefix + text;
                break;
            }
            
            case 7: {
                
                text = FloatingTextCaptions.type7Prefix + text;
                break;
            }
            
            case 8: {
                
                text = FloatingTextCaptions.type8Prefix + text;
                break;
            }
            
            case 9: {
                
                text = FloatingTextCaptions.type9Prefix + text;
                break;
            }
            
            case 10: {
                
                text = FloatingTextCaptions.type10Prefix + text;
                break;
            }
            
            case 12: {
                
                text = FloatingTextCaptions.type12Prefix + text;
                break;
            }
            
            case 14: {
                
                text = FloatingTextCaptions.type14Text;
                break;
            }
            
        }
        this.text = text;
        this.bounds = bounds;
        this.yOffset = yOffset;
        // The cast keeps only the low 8 bits, so a type outside -128..127 would wrap to a
        // different value.
        this.type = (byte)type;
        // Starts at 3, the same value update resets it to after it counts down to zero.
        this.velocity = 3;
        // Start slightly below the resting position
        this.distance = -Util.random(10);
    }
    
    public static void update()
    {
        // The size is re-read on each pass because expired labels are removed inside the loop.
        for( int i=0; i < messages.size(); i++ ) {
            
            Printer message = (Printer)messages.elementAt(i);
            
            
            byte type = message.type;
            
            // Types 0 to 6 and 14 to 16 use the animated rule below; every other type ages by one
            // per tick and is removed on the update where age passes 60, so a label starting at
            // age 0 lasts 60 updates.
            if(!(
                    (type == 0) | 
                    (type == 1) | 
                    (type == 2) | 
                    (type == 3) | 
                    (type == 4) | 
                    (type == 5) | 
                    (type == 6) | 
                    (type == 14) | 
                    (type == 15) | 
                    (type == 16)

                )){
                
                // Other types simply expire after 60 ticks
                if(++message.age <= 60){
                    continue;
                }
            } else {

                // Age rises by velocity while at most 15, then by 1 per update from 16 to 19, then
                // by 1 only on even frames below 60, and stops growing at 60.
                int current = message.age;

                if (current > 15) {
                    if (current < 20) {    
                        message.age = current + 1;
                    } else if(current < 60 && Game.getInstance().frameCount % 2 == 0) {
                        message.age = current + 1;
                    }
                } else {
                    message.age = current + message.velocity;
                }


                message.distance += message.velocity;
                // Velocity drops by one on even frames, and at zero it is reset, so it cycles 3,
                // 2, 1 across even frames.
                if (Game.getInstance().frameCount % 2 == 0) {
                    message.velocity--;
                }
                if (message.velocity <= 0) {
                    message.velocity = 3;
                }
                // An animated label stays until distance exceeds 60 and age is at least 25; if
                // frameCount rises by one per update, distance gains 3, 3, 2, 2, 1, 1 per six
                // updates, reaching 60 after 30 updates from zero and 63 on the 31st.
                if (message.distance <= 60 || message.age < 25) {
                    continue;
                }
            }
            // Printer does not override equals, so this removes this exact object.
            messages.removeElement(message);
            // the next message now has this index, so it is updated next
            i--;
        }
    }
    
    /**
     * Drops every label at once, whatever its age.
     */
    public static void clear(){
        messages.clear();
    } 

    public static void draw(Canvas canvas)
    {
        int width = Game.getInstance().width;
        int height = Game.getInstance().height;
        if (Game.getInstance().isScaled()) {
            int scaledWidth = Game.getInstance().width * Device.getInfo().scaledSize / (Device.getInfo().scaledSize - 1);
            int scaledHeight = Game.getInstance().height * Device.getInfo().scaledSize / (Device.getInfo().scaledSize - 1);
        }
        for( int i=0; i < messages.size(); i++ ) {
            
            Printer message = (Printer)messages.elementAt(i);
            
            
            byte type = message.type;
            TextRenderer font;
            String text;
            int x;
            int y;
            int color;
            MapPoint bounds;
            
            // Cases 0 to 4, 6 to 10 and 12 only set font, text, position and color and fall
            // through to the shared drawText call after the switch; the others draw directly and
            // continue.
            switch ( type ) {
                case 0:
                case 2: {
                    font = TextRenderer.fontForFace(TextRenderer.face(15), 20.0F);
                    text = message.text;
                    bounds = message.bounds;
                    x = bounds.x;
                    // Subtracting age moves the label up the screen as it ages.
                    y = bounds.y - message.yOffset - message.age;
                    color = -337404;
                    break;
                }
                case 1: {
                    font = TextRenderer.fontForFace(TextRenderer.face(16), 30.0F);
                    text = message.text;
                    bounds = message.bounds;
                    x = bounds.x;
                    y = bounds.y - message.yOffset - message.age;
                    color = Util.parseColor("ff0000");
                    break;
                }
                case 3: {
                    font = TextRenderer.font(24.0F);
                    text = message.text;
                    bounds = message.bounds;
                    x = bounds.x;
                    y = bounds.y - message.yOffset - message.age;
                    color = -48128;
                    break;
                }
                case 4: {
                    font = TextRenderer.fontForFace(TextRenderer.face(9), 26.0F);
                    text = message.text;
                    bounds = message.bounds;
                    x = bounds.x;
                    y = bounds.y - message.yOffset - message.age;
                    color = Util.parseColor("ff0000");
                    break;
                }
                case 6: {
                    font = TextRenderer.font(26.0F);
                    text = message.text;
                    bounds = message.bounds;
                    x = bounds.x;
                    // The extra 5 draws type 6 slightly lower than the plain rising types.
                    y = bounds.y - message.yOffset - message.age + 5;
                    color = -3407617;
                    break;
                }
                case 7:
                case 8: {
                    font = TextRenderer.font(28.0F);
                    text = message.text;
                    bounds = message.bounds;
                    x = bounds.x;
                    // Here yOffset is added rather than subtracted, so the label starts below its
                    // anchor before rising.
                    y = bounds.y + message.yOffset - message.age;
                    color = -1;
                    break;
                }
                case 9:
                case 10:
                case 12: {
                    // Type 12 differs from 9 and 10 only in this color.
                    color = type == 12 ? -16711681 : -2560;
                    font = TextRenderer.alternateFont(25.0F);
                    text = message.text;
                    bounds = message.bounds;
                    x = bounds.x;
                    y = bounds.y + message.yOffset - message.age;
                    break;
                }
                case 11: {
                    // The tint applies only to this label and is reset right after drawing.
                    canvas.setTint(-268370181);
                    TextRenderer tintedFont = TextRenderer.font(24.0F);
                    String tintedText = message.text;
                    bounds = message.bounds;
                    TextRenderer.drawText(tintedFont, canvas, tintedText, bounds.x,
                            bounds.y - message.yOffset - message.age, 2, -65536, 0);
                    canvas.resetTint();
                    continue;
                }
                case 13: {
                    font = TextRenderer.font(24.0F);
                    text = message.text;
                    bounds = message.bounds;
                    TextRenderer.drawText(font, canvas, text, bounds.x,
                            bounds.y - message.yOffset - message.age + 5, 2, -16742145, 0);
                    continue;
                }
                case 14: {
                    font = TextRenderer.font(24.0F);
                    text = message.text;
                    bounds = message.bounds;
                    TextRenderer.drawText(font, canvas, text, bounds.x,
                            bounds.y - message.yOffset - message.age + 5, 2, -7812062, 0);
                    continue;
                }
                case 15: {
                    font = TextRenderer.fontForFace(TextRenderer.face(9), 23.0F);
                    text = message.text;
                    bounds = message.bounds;
                    TextRenderer.drawText(font, canvas, text, bounds.x,
                            bounds.y - message.yOffset - message.age, 2, -337404, 0);
                    continue;
                }
                case 16: {
                    font = TextRenderer.fontForFace(TextRenderer.face(9), 25.0F);
                    text = message.text;
                    bounds = message.bounds;
                    TextRenderer.drawText(font, canvas, text, bounds.x,
                            bounds.y - message.yOffset - message.age, 2,
                            Util.parseColor("ff0000"), 0);
                    continue;
                }
                // Type 5 and any unlisted type are never drawn, though they still age and expire
                // in update.
                default: {
                    continue;  
                } 
            }
            // Reached only by the cases that break out of the switch, so every path that draws
            // exactly once.
            TextRenderer.drawText(font, canvas, text, x, y, 2, color, 0);
        }
    }
    
    /**
     * The offset gains 8 when the list holds an odd count, so with 3 labels present a yOffset of
     * 10 becomes 18, keeping neighbouring labels apart.
     */
    public static void add(String text, MapPoint bounds, int yOffset, int type) {

        // Alternate messages are shifted by 8 so they do not overlap
        int shiftedOffset = yOffset + messages.size() % 2 * 8;
        Vector vector = new Vector<>();
        for( int i=0; i < messages.size(); i++ ) {
            Printer message = (Printer)messages.elementAt(i);
            byte messageType = message.type;
            if (messageType == 0 || messageType == 3) {
                vector.add(message);
            }
        }
        // Appended at the end, so the new label is updated and drawn after all existing ones.
        messages.addElement(new Printer(text,
                                        bounds,
                                        shiftedOffset,
                                        type ));
    }
}
