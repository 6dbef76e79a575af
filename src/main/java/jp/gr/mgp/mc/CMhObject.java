/*
 * Plain holder for seven package-visible ints, all filled by its constructor; it has no behaviour
 * of its own.
 */
package jp.gr.mgp.mc;

public class CMhObject{
	int scene;
	int sx;
	int sy;
	int ex;
	int ey;
	int nameid;
	int num;
	
	CMhObject(
		int Scene,
		int Sx,
		int Sy,
		int Ex,
		int Ey,
		int Nameid,
		int Num
	){
		scene=Scene;
		sx=Sx;
		sy=Sy;
		ex=Ex;
		ey=Ey;
		nameid=Nameid;
		num=Num;
	}
}
