package o6;

import Z5.l_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class d_2 extends e {
    /**
     * Drains the sequence fully; zero elements yield l_2.s, one yields an immutable singleton
     * list, and more return the filled ArrayList.
     */
    public static List R(b_2 sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        int size = arrayList.size();
        if (size == 0) {
            return l_2.s;
        }
        if (size != 1) {
            return arrayList;
        }
        List singletonList = Collections.singletonList(arrayList.get(0));
        j6.g_2.d(singletonList, "singletonList(element)");
        return singletonList;
    }
}
