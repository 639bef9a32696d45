package watch.portrait.legal.testimony;

/** One item of the identity-card form's list, as the host screen hands the list to the form (which keeps it as it is). */
public class StopRough {
}
