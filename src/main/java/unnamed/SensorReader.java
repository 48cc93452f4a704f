package unnamed;

public interface SensorReader {
	
	float readAccelX();
	
	float readAccelY();
	
	float readAccelZ();
	
	float readGyroX();
	
	float readGyroY();
	
	float readGyroZ();
	
	/**
	 * Returns no value, so success is not reported to the caller.
	 */
	void calibrate();
	
	// Expression's value pairs: minimum, preferred and maximum width and height, as WidgetBase reads them.
	default float firstPrimaryValue() { return readAccelX(); }

	default float firstSecondaryValue() { return readAccelY(); }

	default float secondPrimaryValue() { return readAccelZ(); }

	default float secondSecondaryValue() { return readGyroX(); }

	default float thirdPrimaryValue() { return readGyroY(); }

	default float thirdSecondaryValue() { return readGyroZ(); }
}
