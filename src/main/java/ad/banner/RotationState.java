package ad.banner;

/** Whether the banner's reload rotation has not started, is paused or is running. */
enum RotationState {
	NONE, PAUSE, RESUME
}
