package event;

/** The thread page is asked to show its reward section again (client_reward_jump). */
public class ReloadEvent {
}
