package unnamed;

public class Config implements Runnable {
	public Loader first;
	public MapEntry second;

	public Config(Loader first, MapEntry second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public void run() {
		try {
			byte[] arr_check = Storage.download(Settings.getInstance().baseUrl
					+ second.name);
			// retry twice, a second apart, before giving up
			if (arr_check == null) {
				Threads.sleep(1000L);
				arr_check = Storage.download(Settings.getInstance().baseUrl
						+ second.name);
				if (arr_check == null) {
					Threads.sleep(1000L);
					arr_check = Storage.download(Settings.getInstance().baseUrl
							+ second.name);
					if (arr_check == null) {
						Loader.fail(first);
						return;
					}
				}
			}
			if (!Storage.isEnabled("arr_savemap")) {
				Storage.save(second.file, arr_check);
			}
			// The byte count is recorded even when saving to file is skipped.
			Storage.putInt("arr_check_" + second.id, arr_check.length);
			Settings.getInstance().setDirty(true);
			second.loaded = true;
			Loader.complete(first);
		} catch (Exception e) {
			e.printStackTrace();
			Loader.fail(first);
			// Unlike the download-failure path above, an exception also empties this loader's
			// queue and sets the shared failed flag.
			Loader.queue(first).clear();
			Loader.failed = true;
		}
	}
}
