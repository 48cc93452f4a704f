/*
 * Pooled record of one worker's flags, callback and two tasks; its methods only read or write
 * these fields.
 */
package unnamed;

import com.badlogic.gdx.utils.Pool.Poolable;

public class PollingWorker implements Poolable
{

	/**
	 * Starts true and reset sets it back to true; no method here clears it.
	 */
	public boolean running = true;
	public boolean stopped;
	public boolean finished;
	public boolean cancelled;
	public boolean paused;
	public Callback callback;
	public Task task;
	public Task secondaryTask;

	public boolean isCancelled()
	{
		return cancelled;
	}

	public Task getTask()
	{
		return task;
	}

	/**
	 * Returns every field to its initial value, so a reused pooled instance keeps no callback,
	 * task or flag from its last use.
	 */
	@Override
	public void reset()
	{
		callback = null;
		task = null;
		secondaryTask = null;
		paused = false;
		running = true;
		stopped = false;
		finished = false;
		cancelled = false;
	}

	public boolean isRunning()
	{
		return running;
	}

	public boolean isFinished()
	{
		return finished;
	}

	public void setPaused(boolean paused)
	{
		this.paused = paused;
	}

	/**
	 * Sets only the stopped flag; running, finished and cancelled are left unchanged.
	 */
	public void stop()
	{
		stopped = true;
	}

	public void setCallback(Callback callback)
	{
		this.callback = callback;
	}

	public void setTask(Task task)
	{
		this.task = task;
	}

	public boolean isStopped()
	{
		return stopped;
	}

	public void setSecondaryTask(Task task)
	{
		secondaryTask = task;
	}

	public Callback getCallback()
	{
		return callback;
	}
	
}
