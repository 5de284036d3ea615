package event;

/**
 * Posted on the bus when the picked pictures are final (as the album's "完成" button does): the
 * album (NewPhotoActivity) then hands its selection over.
 */
public class EventOriginImages {
}
