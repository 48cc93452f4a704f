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
	
}
