package event;

/**
 * Posted on the bus when the state of a post being published changes; screens that offer a
 * publish task listen for it.
 */
public class PublishStatusEvent {
}
