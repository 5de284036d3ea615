package uploadevent;

import com.pelmevex.app70702.event.upload.UploadAvatarSuccessEvent;

/** The user's new avatar was uploaded; it is an UploadAvatarSuccessEvent for that event's handlers. */
public class AvatarUploadedEvent extends UploadAvatarSuccessEvent {
}
