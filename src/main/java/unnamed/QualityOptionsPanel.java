/*
 * Writes option choices from this panel into the shared ArrConfig singleton. Event 101 comes from
 * a Button and sets flag 8. Events 200–203 come from ChoiceWidgets and store the chosen value in
 * config bytes 26, 27, 28 or 31.
 */
package unnamed;

public class QualityOptionsPanel extends QualityPanel{

	@Override
	public void onEvent(int what, Object object, HitRegion event) {
		// Every code other than 101 returns inside the switch, so only 101 reaches the flag write
		// at the end.
		if (what != 101) {
		 switch (what) {
         case 200:
                    // map/terrain quality changed: drop the cached tree and terrain data
                    if (((ChoiceWidget) object).value != ArrConfig.getInstance().getByte(26)) {
                            ResourceCache.invalidate("tree");
                            ResourceCache.invalidate("map");
                            context.showMessage("Đã thay đổi chất lượng hình ảnh map/địa hình, không cần tải lại.", -1);
                     }
                     // Unlocks the reload button even when the chosen value is unchanged.
                     reloadButton.setLocked(false);
                     // Stored only after the comparison above, which needs the old value to detect
                     // a change.
                     ArrConfig.getInstance().setByte(26, ((ChoiceWidget) object).value);
                     return;
         case 201:
                 if (((ChoiceWidget) object).value != ArrConfig.getInstance().getByte(27)) {
                         context.showMessage("Đã thay đổi chất lượng hình ảnh nhân vật/quái/npc/skill/effect.., sẽ cần tải lại.", -1);
                 }
                 reloadButton.setLocked(false);
                 ArrConfig.getInstance().setByte(27, ((ChoiceWidget) object).value);
                 return;
         case 202:
                 ArrConfig.getInstance().setByte(28, ((ChoiceWidget) object).value);
                 return;
         case 203:
                 ArrConfig.getInstance().setByte(31, ((ChoiceWidget) object).value);
                 return;
         // Unknown codes are ignored and change no settings.
         default:
                 return;
         }
		}
		// Only state 1 turns the flag on; any other state turns it off.
		ArrConfig.getInstance().setFlag(8, ((Button) object).state == 1);
	}
	
}
