package unnamed;

public class GameMessageHandler extends BaseScreen{

	@Override
	public void handleMessage(int what, Object object, Event event) {
		// Only 101 reaches the profile save below; every other code returns inside the switch, and
		// unknown codes are ignored.
		if (what != 101) {
		 switch (what) {
         case 200:
                    // map/terrain quality changed: drop the cached tree and terrain data
                    if (MapQualityOption.instance.value != Game.getSettings().getInt(26)) {
                            ResourceCache.invalidate("tree");
                            TerrainCache.clear();
                            Notifier.showNotice("Đã thay đổi chất lượng hình ảnh map/địa hình, không cần tải lại.");
                     }
                     Session.setReloadRequired(false);
                     // Stored after the comparison above, so the caches are dropped only when the
                     // value actually changed.
                     Game.getSettings().setInt(26, MapQualityOption.instance.value);
                     return;
         case 201:
                 // Only a notice here; no cache is cleared.
                 if (CharacterQualityOption.instance.value != Game.getSettings().getInt(27)) {
                         Notifier.showNotice("Đã thay đổi chất lượng hình ảnh nhân vật/quái/npc/skill/effect.., sẽ cần tải lại.");
                 }
                 Session.setReloadRequired(false);
                 Game.getSettings().setInt(27, CharacterQualityOption.instance.value);
                 return;
         case 202:
                 Game.getSettings().setInt(28, SkillQualityOption.instance.value);
                 return;
         case 203:
                 Game.getSettings().setInt(31, ItemQualityOption.instance.value);
                 return;
         default:
                 return;
         }
		}
		Game.getSettings().setObject(8, ProfileOption.selected);
	}
	
}
