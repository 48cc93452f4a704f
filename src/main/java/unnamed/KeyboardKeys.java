/*
 * Turns a pressed item's code into inputResult. Two special codes set a negative result and finish
 * input; when not paused, grid keys yield a character from tileGrid or switch case, switch row or
 * act on buttonItem.
 */
package unnamed;

public class KeyboardKeys 
  extends KeyboardEditPart
{
    
    
    @Override
    public void onItemClick( HitRegion item3 , int x , int y )
    {
        int code = item3.index;
        
        
        lastKey = code;
        
        
        // Both codes skip the grid branch and reach finishInput; 1045 gives -2 only while
        // buttonItem is enabled.
        if ( code==5000 || code==1045  )
        {
            inputResult = -1;
            
            if ( code==1045 )
            {
                if ( buttonItem.enabled ) inputResult = -2;
            
            }

        }
        else
            if ( !isPaused )
            { 
            
            // grid keys arrive offset by 1000
            code -= 1000;
            
            // The grid-relative code replaces the raw one, so raw 1041 is stored as 41.
            lastKey = code;
            
            if ( code == 39 )
            {
                // suppressDelete swallows one press of this key and is cleared either way.
                if ( !suppressDelete ) inputResult = 8;
                suppressDelete = false;
                return;
            }
            
            
            
            
            int row = rowIndex;
            // code indexes a column, so it must fit the current row.
            char c = WordWrapper.CODES[row][code];
            inputResult = c;
            
            // With digitsOnly set, a non-digit skips every action and ends with inputResult -1.
            if ( !digitsOnly || (c>='0' && c<='9') )
            {            
                if ( row==0 && upperCase )
                    inputResult = String.valueOf( WordWrapper.CODES[0][code] ).toUpperCase().charAt(0);
            
            
                int action = lastKey;
            
            
                if (  action==31 ) 
                {
                    if ( rowIndex==0 ) 
                    {
                        upperCase = !upperCase;
                        menuState = 0;
                    }
                }
                else
                if (  action==40 && !digitsOnly ) 
                {
                    rowIndex = rowIndex!=0 ? 0 : 1;
                    menuState= 0;
                    resetMenu();
                }
                else
                {
                    // Ordinary keys return here and keep their character; only 31, 40 and 41 reach
                    // the reset below.
                    if ( action!=41 ) return;
                
                    Button btn = buttonItem;
                
                    if ( btn.enabled && rowIndex==0 ) 
                        openButton( popup = new KeyboardPopup( item3.x1-44 , item3.y1-88 , 8001 , this ) );
                    else
                    {
                        String value = btn.getText()
                               +".com";
                        int leng = value.length();
                        // Text longer than maxLength is silently not set.
                        if ( leng<=buttonItem.maxLength )
                            buttonItem.setText(value);
                    }
                    
                    
                }
            
            }
            
            inputResult = -1;
            return;
            
            }
            
            
            // Reached only for codes 5000 and 1045, or while paused.
            finishInput();
 
    
    }

    /** Shows the popup over the keyboard. */
    public void openButton(KeyboardPopup popup) {
        context.push(popup);
    }

    /** Closes the popup, if one is open. */
    public void resetMenu() {
        if (popup != null) {
            context.remove(popup);
            popup = null;
        }
    }
}
