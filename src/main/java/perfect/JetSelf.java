package perfect;

/** The obfuscated name of the scatter buffer: each entry's x and y (scaled by the phase) in ventrodorsal. */
public class JetSelf extends function.PointBuffer<ethics.JetSelf> {

    public float[] ventrodorsal;

    public JetSelf(int size) {
        super(size);
        ventrodorsal = buffer;
    }

    @Override
    public void feed(ethics.JetSelf data) {
        float size = data.aerie() * scaleX;
        for (int i = 0; i < size; i++) {
            nuclear.JetSelf e = data.inebriate(i);
            buffer[index++] = e.abattage();
            buffer[index++] = e.intersexuality() * scaleY;
        }
        reset();
    }

    public int munich() {
        return size();
    }

    public void hula(float phaseX, float phaseY) {
        setPhases(phaseX, phaseY);
    }

    public void imprudent(ethics.JetSelf data) {
        reset();
        feed(data);
    }
}
