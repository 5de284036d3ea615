package event;

/** Posted once a sign-up or login has finished, so the screens of the flow close themselves. */
public class LoginSuccessEvent {
}
