package jp.ad.core;

/** The run state an ad view follows; normal unless changed. */
final class RunStateHolder {
	private RunState state = new NormalRunState();

	RunState getState() {
		return state;
	}

	void setState(RunState state) {
		this.state = state;
	}
}
