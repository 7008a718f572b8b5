package creation;

public class CreationData {
}
