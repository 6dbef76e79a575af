/*
 * Keeps a list of scene numbers to draw for the current place and works out where a turn or a
 * forward move leads, both driven by per-place flag words held in CUserData. A place value packs a
 * location in its upper bits and a facing from 0 to 3 in its low two bits, as Ret builds it.
 * draw_init_wall empties DrawScene and fills its free slots in call order, reading flag bits
 * through check_bit and clearing some through reset_bit. move_place returns the next place or -1,
 * shows messages through UserData and records a sound that get_move_sound reports afterwards. Both
 * methods read bit 1 of the STATION_CHECK word once before their switch, so a change to that bit
 * takes effect on the next call.
 */
package jp.gr.mgp.mc;

/**
 * Besides the move sound and the item flag, every slot and flag this class touches lives in the
 * CUserData given to the constructor, so state set by one method here is what the other methods
 * read.
 */
public class MhDraw {
    /**
     * Source of the DrawScene slots, the StateFlag words, messages, items and GameEnd; each is
     * read or written through this one reference.
     */
    CUserData UserData;
    //移動時のSE
    int move_sound;
    /**
     * Set to true only in case 0x62 of move_place when a use_item call returns 0; nothing in this
     * class sets it back to false, so it stays true after that unless other code resets it.
     */
    boolean move_item_changed = false;

    /**
     * Keeps the reference itself, so flag changes made here are seen by anything else holding the
     * same CUserData.
     */
    MhDraw(CUserData user) {
        UserData = user;
    }


    /**
     * Turns and most refused moves leave the default SID_STEP here. The ending at 0x7d returns -1
     * but sets SID_ENDING3 or SID_ENDING4.
     */
    public int get_move_sound() {
        // Meaningful only when read after a move_place call, since that call overwrites it; before
        // any call it holds the int default 0.
        return move_sound;
    }


    /**
     * Folds every negative number into -1 so that set_scene clears all slots; zero and positive
     * numbers are appended. Passing 0 writes the empty marker into the first free slot, which
     * leaves that slot still looking free.
     */
    void draw_scene(int no) {
        if (no < 0) {
            set_scene(-1); /* 描画シーンをクリア */
        } else {
            set_scene(no); /* 描画シーンにセット */
        }
    }

    void set_scene(int no) {
        int i;

        // Writing 0 into each slot marks it free, because the search below treats 0 as the empty
        // marker.
        if (no == -1) { /* 全クリア */
            for (i = 0; i < CUserData.MAX_DRAW_SCENE; i++) {
                UserData.DrawScene[i] = 0;
            }
            return;
        }

        // 空いている先頭の枠を探す
        for (i = 0; (i < CUserData.MAX_DRAW_SCENE) && (UserData.DrawScene[i] != 0); i++) ;

        // When every slot is taken the loop ends with i equal to MAX_DRAW_SCENE and the number is
        // silently dropped. Slots fill from index 0 upward, so after a clear, draw_scene(12) then
        // draw_scene(13) fill slots 0 and 1.
        if (i < CUserData.MAX_DRAW_SCENE) {
            UserData.DrawScene[i] = no;
        }
    }

    /**
     * 地点フラグ/移動フラグをセットする
     *
     * @param no  地点番号
     * @param bit ビット番号
     */
    void set_bit(int no, int bit) {
        // OR-ing in one bit leaves the other bits of the word as they were. no is a full place
        // value, location and facing, so each facing of a location has its own word; set_bit(0x76,
        // 1) ORs 2 into StateFlag[118].
        UserData.StateFlag[no] |= (1 << bit);
    }

    /**
     * 地点フラグ/移動フラグをリセットする
     *
     * @param no  地点番号
     * @param bit ビット番号
     */
    void reset_bit(int no, int bit) {
        // ANDs with the inverted mask, so only that bit is cleared; clearing a bit that is already
        // 0 changes nothing.
        UserData.StateFlag[no] &= ~(1 << bit);
    }

    /**
     * 地点フラグ/移動フラグをチェックする
     *
     * @param no  地点番号
     * @param bit ビット番号
     */
    boolean check_bit(int no, int bit) {
        // Any nonzero result of the mask counts as set; Java uses only the low five bits of an int
        // shift count, so bit 32 would test bit 0.
        if ((UserData.StateFlag[no] & (1 << bit)) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Drawn by case 0x0a only while bit 0 of that place is clear; with the bit set that case draws
     * 13 instead.
     */
    static final int TREASURE_CHEST_OPEN = 248;
    /**
     * 118 is 0x76. Bit 1 of this word is what draw_init_wall and move_place read as oStation, and
     * what case 0x76 below tests as check_bit(place, 1).
     */
    static final int STATION_CHECK = 118;
    /**
     * Appended when oStation is set in cases 0x58, 0x5c, 0x5e, 0x60 and 0x62; it follows each
     * case's own numbers except in 0x62, where it comes before the bit 0 choice.
     */
    static final int AFTER_STATION = 345;

    /**
     * Rebuilds the slot list for one place value by clearing every slot and appending numbers
     * chosen by the place and its flag bits. Several cases also clear flag bits, so drawing a
     * place changes state that move_place reads afterwards. A place with no case leaves every slot
     * empty.
     */
    void draw_init_wall(int place) {
        // Clearing first means each case's first number lands in slot 0 and nothing from the
        // previous place remains in the list.
        draw_scene(-1);

        // No case below changes bit 1 of STATION_CHECK, so this one read holds for the whole
        // switch.
        boolean oStation = check_bit(STATION_CHECK, 1);

        // Each case value is a whole place, location times four plus facing, so 0x04 and 0x05 are
        // facings 0 and 1 of location 1 and are drawn separately.
        switch (place) {

            case 0x04:
                draw_scene(1);
                // 2 appears while bit 0 is clear and 3 while bit 1 is set; both can follow 1
                // together.
                if (!check_bit(place, 0)) {
                    draw_scene(2);
                }
                if (check_bit(place, 1)) {
                    draw_scene(3);
                }
                break;
            case 0x05:
                draw_scene(4);
                // Exactly one of 319 or 5 is added, chosen by bit 0, and move_place lets the
                // player move forward from 0x05 only when that same bit is set.
                if (!check_bit(place, 0)) {
                    draw_scene(319);
                } else {
                    draw_scene(5);
                }
                break;
            case 0x06:
                draw_scene(6);
                // Bit 0 here also gates the forward move from 0x06 in move_place.
                if (!check_bit(place, 0)) {
                    draw_scene(246);
                } else {
                    draw_scene(7);
                }
                break;
            case 0x07:
                draw_scene(8);
                // 262 is added only while bit 0 is clear; move_place has no case for 0x07, so
                // forward moves from it are refused.
                if (!check_bit(place, 0)) {
                    draw_scene(262);
                }
                break;
            case 0x08:
                draw_scene(9);
                break;
            case 0x09:
                draw_scene(11);
                break;
            case 0x0a:
                draw_scene(12);
                // This is the same bit 0 that move_place checks before allowing the move from 0x0a
                // to location 12.
                if (!check_bit(place, 0)) {
                    draw_scene(TREASURE_CHEST_OPEN);
                } else {
                    draw_scene(13);
                }
                break;
            case 0x0b:
                // Bit 0 is cleared on every draw, and move_place allows the forward move from 0x0b
                // only with bit 0 set, so that move stays refused until the bit is set again after
                // this draw.
                reset_bit(place, 0);
                draw_scene(14);
                draw_scene(249);
                break;
            case 0x0c:
                draw_scene(16);
                break;
            case 0x0d:
                // Same pattern as 0x0b: bit 0 is cleared here and gates the move to location 2 in
                // move_place.
                reset_bit(place, 0);
                draw_scene(17);
                draw_scene(250);
                break;
            case 0x0e:
                // Same pattern again; the move from 0x0e to location 6 needs bit 0 set after this
                // draw.
                reset_bit(place, 0);
                draw_scene(19);
                draw_scene(251);
                break;
            case 0x0f:
                draw_scene(21);
                break;
            case 0x10:
                draw_scene(22);
                // Bit 0 swaps 253 for 29, so exactly two numbers are added.
                if (!check_bit(place, 0)) {
                    draw_scene(253);
                } else {
                    draw_scene(29);
                }
                break;
            case 0x11:
                draw_scene(23);
                break;
            case 0x12:
                // Bit 0 cleared here is what move_place tests before moving to location 7.
                reset_bit(place, 0);
                draw_scene(25);
                draw_scene(252);
                break;
            case 0x13:
                draw_scene(27);
                break;
            case 0x14:
                draw_scene(28);
                break;
            case 0x15:
                draw_scene(30);
                break;
            case 0x16:
                // Cleared here and tested by move_place before the move to location 8.
                reset_bit(place, 0);
                draw_scene(31);
                draw_scene(254);
                break;
            case 0x17:
                reset_bit(place, 0);
                draw_scene(33);
                draw_scene(255);
                break;
            case 0x18:
                reset_bit(place, 0);
                draw_scene(35);
                draw_scene(256);
                break;
            case 0x19:
                // Bit 0 is cleared although move_place has no case for 0x19, so a forward move
                // from it is refused regardless of the bit.
                reset_bit(place, 0);
                draw_scene(37);
                break;
            case 0x1a:
                draw_scene(38);
                // 260 needs bit 0 set and bit 1 clear, so it disappears once bit 1 is set even
                // with bit 0 still set.
                if (check_bit(place, 0) && !check_bit(place, 1)) {
                    draw_scene(260);
                }
                break;
            case 0x1b:
                draw_scene(39);
                // With bit 0 set nothing follows 39; otherwise bit 1 picks 41 or 321.
                if (!check_bit(place, 0)) {
                    if (!check_bit(place, 1)) {
                        draw_scene(41);
                    } else {
                        draw_scene(321);
                    }
                }
                break;
            case 0x1c:
                reset_bit(place, 0);
                draw_scene(42);
                draw_scene(257);
                break;
            case 0x1d:
                draw_scene(44);
                // Two independent tests, so 45 and 46 can both follow 44.
                if (check_bit(place, 0)) {
                    draw_scene(45);
                }
                if (check_bit(place, 1)) {
                    draw_scene(46);
                }
                break;
            case 0x1e:
                draw_scene(47);
                if (!check_bit(place, 0)) {
                    draw_scene(48);
                }

                // Same set-but-not-yet pattern as 0x1a, using bits 1 and 2; 48 depends only on bit
                // 0.
                if (check_bit(place, 1) && !check_bit(place, 2)) {
                    draw_scene(264);
                }
                break;
            case 0x1f:
                // Clears three bits in a row, so each draw of 0x1f starts bits 0 to 2 from zero,
                // and only 49 is added.
                reset_bit(place, 0);
                reset_bit(place, 1);
                reset_bit(place, 2);
                draw_scene(49);
                break;
            case 0x20:
                reset_bit(place, 0);
                draw_scene(53);
                draw_scene(258);
                break;
            case 0x21:
                draw_scene(55);
                // Three independent tests; 56 needs bit 1 without bit 2 and 57 needs bit 3 without
                // bit 4. With bits 0, 1 and 3 set, the slots hold 55, 267, 56, 57.
                if (check_bit(place, 0)) {
                    draw_scene(267);
                }
                if (check_bit(place, 1) && !check_bit(place, 2)) {
                    draw_scene(56);
                }
                if (check_bit(place, 3) && !check_bit(place, 4)) {
                    draw_scene(57);
                }
                break;
            case 0x22:
                draw_scene(58);
                // Bit 1 splits two paths: clear, 59 is added only if bit 0 is set; set, 60 is
                // added and then 61 unless bit 2 is set, and bit 0 is ignored.
                if (!check_bit(place, 1)) {
                    if (check_bit(place, 0)) {
                        draw_scene(59);
                    }
                } else {
                    draw_scene(60);
                    if (!check_bit(place, 2)) {
                        draw_scene(61);
                    }
                }
                break;
            case 0x23:
                draw_scene(62);
                break;
            case 0x24:
                draw_scene(63);
                // 245 is added only while bit 0 is clear.
                if (!check_bit(place, 0)) {
                    draw_scene(245);
                }
                break;
            case 0x25:
                reset_bit(place, 0);
                draw_scene(64);
                draw_scene(259);
                break;
            case 0x26:
                draw_scene(66);
                break;
            case 0x27:
                draw_scene(67);
                // 68 is added only while bit 0 is clear.
                if (!check_bit(place, 0)) {
                    draw_scene(68);
                }
                break;
            case 0x28:
                draw_scene(69);
                break;
            case 0x29:
                draw_scene(70);
                // 261 needs bit 0 set and bit 1 clear, the same pattern as 0x1a.
                if (check_bit(place, 0) && !check_bit(place, 1)) {
                    draw_scene(261);
                }
                break;
            case 0x2a:
                draw_scene(71);
                // Two independent choices that each add exactly one number, so this place adds
                // exactly three numbers.
                if (!check_bit(place, 0)) {
                    draw_scene(343);
                } else {
                    draw_scene(344);
                }
                if (!check_bit(place, 1)) {
                    draw_scene(322);
                } else {
                    draw_scene(323);
                }
                break;
            case 0x2b:
                draw_scene(73);
                // 74 is added only while bit 0 is clear.
                if (!check_bit(place, 0)) {
                    draw_scene(74);
                }
                break;
            case 0x2c:
                draw_scene(75);
                break;
            case 0x2d:
                draw_scene(76);
                break;
            case 0x2e:
                draw_scene(77);
                break;
            case 0x2f:
                draw_scene(78);
                break;
            case 0x30:
                draw_scene(79);
                break;
            case 0x31:
                draw_scene(80);
                // With bit 0 clear, 306 is added; with it set, flags of other places are tried in
                // a fixed order and only the first match counts. If 0x62 bit 0 and 0x55 bit 0 are
                // both set, only 352 is added.
                if (!check_bit(place, 0)) {
                    draw_scene(306);
                } else {
                    if (check_bit(0x62, 0)) {
                        draw_scene(352);
                    } else if (check_bit(0x55, 0)) {
                        draw_scene(351);
                    } else if (check_bit(0x4f, 2)) {
                        draw_scene(350);
                    } else {
                        draw_scene(307);
                    }
                }
                break;
            case 0x32:
                draw_scene(81);
                break;
            case 0x33:
                draw_scene(82);
                break;
            case 0x34:
                draw_scene(83);
                break;
            case 0x35:
                draw_scene(84);
                break;
            case 0x36:
                draw_scene(85);
                break;
            case 0x37:
                draw_scene(86);
                break;
            case 0x38:
                draw_scene(87);
                break;
            case 0x39:
                draw_scene(88);
                break;
            case 0x3a:
                draw_scene(89);
                break;
            case 0x3b:
                draw_scene(91);
                break;
            case 0x3c:
                draw_scene(92);
                break;
            case 0x3d:
                draw_scene(93);
                // Bits 3, 4 and 5 each remove one number when set, and 97 needs bit 2 set and bit
                // 6 clear; bit 7 of this word is read by move_place instead.
                if (!check_bit(place, 3)) {
                    draw_scene(94);
                }
                if (!check_bit(place, 4)) {
                    draw_scene(95);
                }
                if (!check_bit(place, 5)) {
                    draw_scene(96);
                }
                if (check_bit(place, 2) && !check_bit(place, 6)) {
                    draw_scene(97);
                }
                break;
            case 0x3e:
                // Always adds 98 and 330; its bits 1, 3, 5 and 7 are not read here but by case
                // 0x3f.
                draw_scene(98);
                draw_scene(330);
                break;
            case 0x3f:
                draw_scene(102);
                // Each of the six blocks adds both numbers when this place's bit is set, and only
                // the first when instead the listed bit of 0x3e or 0x3c is set. With all six own
                // bits set, thirteen numbers are added, and any past MAX_DRAW_SCENE are dropped by
                // set_scene.
                if (check_bit(place, 0)) {
                    draw_scene(360);
                    draw_scene(235);
                } else if (check_bit(0x3e, 1)) {
                    draw_scene(360);
                }
                if (check_bit(place, 1)) {
                    draw_scene(361);
                    draw_scene(237);
                } else if (check_bit(0x3e, 5)) {
                    draw_scene(361);
                }
                if (check_bit(place, 2)) {
                    draw_scene(362);
                    draw_scene(238);
                } else if (check_bit(0x3e, 7)) {
                    draw_scene(362);
                }
                if (check_bit(place, 3)) {
                    draw_scene(358);
                    draw_scene(104);
                } else if (check_bit(0x3e, 3)) {
                    draw_scene(358);
                }
                if (check_bit(place, 4)) {
                    draw_scene(359);
                    draw_scene(105);
                } else if (check_bit(0x3c, 0)) {
                    draw_scene(359);
                }
                if (check_bit(place, 5)) {
                    draw_scene(357);
                    draw_scene(103);
                } else if (check_bit(0x3c, 3)) {
                    draw_scene(357);
                }
                break;
            case 0x40:
                draw_scene(106);
                break;
            case 0x41:
                draw_scene(107);
                break;
            case 0x42:
                // Bit 0 is cleared although move_place has no case for 0x42.
                reset_bit(place, 0);
                draw_scene(108);
                break;
            case 0x43:
                reset_bit(place, 0);
                // Cleared here, then tested by move_place before the move to location 17.
                draw_scene(109);
                draw_scene(313);
                break;
            case 0x44:
                draw_scene(110);
                break;
            case 0x45:
                reset_bit(place, 0);
                draw_scene(111);
                draw_scene(281);
                break;
            case 0x46:
                draw_scene(112);
                break;
            case 0x47:
                draw_scene(113);
                break;
            case 0x48:
                draw_scene(114);
                break;
            case 0x49:
                draw_scene(115);
                // Bits 0 and 1 each hide one number; bit 2 swaps 340 for 341, and only in that
                // branch does bit 3 hide 342.
                if (!check_bit(place, 0)) {
                    draw_scene(239);
                }
                if (!check_bit(place, 1)) {
                    draw_scene(240);
                }
                if (!check_bit(place, 2)) {
                    draw_scene(340);
                }
                else {
                    draw_scene(341);
                    if (!check_bit(place, 3)) {
                        draw_scene(342);
                    }
                }
                break;
            case 0x4a:
                draw_scene(116);
                break;
            case 0x4b:
                draw_scene(117);
                break;
            case 0x4c:
                draw_scene(118);
                break;
            case 0x4d:
                draw_scene(120);
                break;
            case 0x4e:
                draw_scene(121);
                // 263 needs bit 0 set and bit 1 clear.
                if (check_bit(place, 0) && !check_bit(place, 1)) {
                    draw_scene(263);
                }
                break;
            case 0x4f:
                draw_scene(122);
                // Five independent bits, with bits 3 to 5 not read; bit 2 of this word is also
                // read by case 0x31.
                if (check_bit(place, 0)) {
                    draw_scene(123);
                }
                if (check_bit(place, 1)) {
                    draw_scene(124);
                }
                if (check_bit(place, 2)) {
                    draw_scene(125);
                }
                if (check_bit(place, 6)) {
                    draw_scene(279);
                }
                if (check_bit(place, 7)) {
                    draw_scene(119);
                }
                break;
            case 0x50:
                draw_scene(272);
                break;
            case 0x51:
                draw_scene(273);
                break;
            case 0x52:
                // Cleared here and tested by move_place before the move to location 21.
                reset_bit(place, 0);
                draw_scene(274);
                draw_scene(277);
                break;
            case 0x53:
                draw_scene(130);
                // Only bits 2 and 3 are read; both extra numbers can follow 130 together.
                if (check_bit(place, 2)) {
                    draw_scene(131);
                }
                if (check_bit(place, 3)) {
                    draw_scene(265);
                }
                break;
            case 0x54:
                reset_bit(place, 0);
                draw_scene(126);
                draw_scene(275);
                break;
            case 0x55:
                draw_scene(127);
                break;
            case 0x56:
                draw_scene(128);
                // Bit 0 picks 241 or 129, and move_place requires the same bit for the move to
                // location 22.
                if (!check_bit(place, 0)) {
                    draw_scene(241);
                } else {
                    draw_scene(129);
                }
                break;
            case 0x57:
                draw_scene(271);
                break;
            case 0x58:
                draw_scene(132);
                // oStation chooses between 133 alone and 314 with AFTER_STATION.
                if (!oStation) {
                    draw_scene(133);
                } else {
                    draw_scene(314);
                    draw_scene(AFTER_STATION);
                }
                break;
            case 0x59:
                draw_scene(134);
                break;
            case 0x5a:
                reset_bit(place, 0);
                draw_scene(135);
                draw_scene(315);
                break;
            case 0x5b:
                draw_scene(137);
                break;
            case 0x5c:
                // Bit 0 is cleared, then AFTER_STATION comes last only when oStation is set.
                reset_bit(place, 0);
                draw_scene(139);
                draw_scene(283);
                if (oStation) {
                    draw_scene(AFTER_STATION);
                }
                break;
            case 0x5d:
                draw_scene(141);
                break;
            case 0x5e:
                reset_bit(place, 0);
                draw_scene(142);
                draw_scene(284);
                if (oStation) {
                    draw_scene(AFTER_STATION);
                }
                break;
            case 0x5f:
                draw_scene(144);
                break;
            case 0x60:
                draw_scene(145);
                // With oStation set, bit 0 is cleared before the test below, so 317 is chosen in
                // that case.
                if (oStation) {
                    reset_bit(place, 0);
                }
                if (!check_bit(place, 0)) {
                    draw_scene(317);
                } else {
                    draw_scene(146);
                }
                if (oStation) {
                    draw_scene(AFTER_STATION);
                }
                break;
            case 0x61:
                draw_scene(147);
                break;
            case 0x62:
                draw_scene(148);
                // With oStation set, bit 1 of 0x62 is set on every draw and AFTER_STATION precedes
                // the bit 0 choice; bit 1 of 0x62 is not read anywhere in this class.
                if (oStation) {
                    set_bit(place, 1);
                    draw_scene(AFTER_STATION);
                }
                if (check_bit(place, 0)) {
                    draw_scene(242);
                } else {
                    draw_scene(285);
                }
                break;
            case 0x63:
                draw_scene(149);
                break;
            case 0x64:
                draw_scene(150);
                // Two independent bits, so 363 and 364 can both follow 150.
                if (check_bit(place, 0)) {
                    draw_scene(363);
                }
                if (check_bit(place, 1)) {
                    draw_scene(364);
                }
                break;
            case 0x65:
                draw_scene(153);
                // Bits 0 and 1 each hide one number when set.
                if (!check_bit(place, 0)) {
                    draw_scene(154);
                }
                if (!check_bit(place, 1)) {
                    draw_scene(155);
                }
                break;
            case 0x66:
                draw_scene(156);
                break;
            case 0x67:
                draw_scene(157);
                if (!check_bit(place, 0)) {
                    draw_scene(243);
                }
                break;
            case 0x68:
                // Bit 0 is cleared although move_place has no case for 0x68.
                reset_bit(place, 0);
                draw_scene(158);
                break;
            case 0x69:
                draw_scene(161);
                // 163 is added with bit 0 set and 162 with bit 1 clear, in that order, so with bit
                // 0 set and bit 1 clear the slots hold 161, 163, 162.
                if (check_bit(place, 0)) {
                    draw_scene(163);
                }
                if (!check_bit(place, 1)) {
                    draw_scene(162);
                }
                break;
            case 0x6a:
                draw_scene(164);
                if (!check_bit(place, 0)) {
                    draw_scene(348);
                } else {
                    draw_scene(349);
                }
                break;
            case 0x6b:
                // Bit 0 is cleared first, then bit 1 alone decides whether 166 follows.
                reset_bit(place, 0);
                draw_scene(165);
                if (!check_bit(place, 1)) {
                    draw_scene(166);
                }
                break;
            case 0x6c:
                draw_scene(168);
                break;
            case 0x6d:
                draw_scene(169);
                break;
            case 0x6e:
                draw_scene(170);
                if (!check_bit(place, 0)) {
                    draw_scene(167);
                }
                break;
            case 0x6f:
                draw_scene(171);
                // Nothing follows 171 until bit 0 is set; then bit 1 picks 172 or 335.
                if (check_bit(place, 0)) {
                    if (!check_bit(place, 1)) {
                        draw_scene(172);
                    } else {
                        draw_scene(335);
                    }
                }
                break;
            case 0x70:
                draw_scene(173);
                break;
            case 0x71:
                draw_scene(174);
                if (!check_bit(place, 0)) {
                    draw_scene(310);
                } else {
                    draw_scene(311);
                }
                break;
            case 0x72:
                draw_scene(175);
                // 336 depends only on bit 1, and bit 1 also picks 177 or 176 when bit 0 is set.
                // With bits 0 and 1 both set, the slots hold 175, 336, 177.
                if (check_bit(place, 1)) {
                    draw_scene(336);
                }
                if (check_bit(place, 0)) {
                    if (check_bit(place, 1)) {
                        draw_scene(177);
                    } else {
                        draw_scene(176);
                    }
                }
                break;
            case 0x73:
                draw_scene(178);
                if (!check_bit(place, 0)) {
                    draw_scene(179);
                }
                break;
            case 0x74:
                draw_scene(180);
                break;
            case 0x75:
                draw_scene(181);
                // Bit 0 clear adds 183; set adds 353 and then 354 unless bit 1 is set.
                if (!check_bit(place, 0)) {
                    draw_scene(183);
                } else {
                    draw_scene(353);
                    if (!check_bit(place, 1)) {
                        draw_scene(354);
                    }
                }
                break;
            // This place's flag word is the one STATION_CHECK names, so bit 1 here is the same
            // flag as oStation.
            case 0x76:
                // With bit 0 clear, 185 is added and bit 1 is ignored; with it set, 186 is
                // followed by 188 or 187.
                draw_scene(184);
                if (!check_bit(place, 0)) {
                    draw_scene(185);
                } else {
                    draw_scene(186);
                    if (check_bit(place, 1)) {
                        draw_scene(188);
                    } else {
                        draw_scene(187);
                    }
                }
                break;
            case 0x77:
                // Bit 0 cleared here gates the move to location 30 in move_place; 190 follows only
                // when oStation is set.
                reset_bit(place, 0);
                draw_scene(189);
                if (oStation) {
                    draw_scene(190);
                }
                break;
            case 0x78:
                draw_scene(192);
                break;
            case 0x79:
                // Cleared here and tested by move_place before the move to location 29.
                reset_bit(place, 0);
                draw_scene(193);
                break;
            case 0x7a:
                draw_scene(194);
                if (!check_bit(place, 0)) {
                    draw_scene(195);
                } else {
                    draw_scene(196);
                }
                break;
            case 0x7b:
                draw_scene(197);
                break;
            case 0x7c:
                // Always adds 198 and 338, with no flag test.
                draw_scene(198);
                draw_scene(338);
                break;
            case 0x7d:
                draw_scene(199);
                // Shows 339 with oStation set and 312 without; the same flag decides in move_place
                // whether a forward move from 0x7d ends the game.
                if (oStation) {
                    draw_scene(339);
                } else {
                    draw_scene(312);
                }
                break;
            case 0x7e:
                draw_scene(200);
                break;
            case 0x7f:
                draw_scene(201);
                // Bits 0 and 1 each hide one number when set.
                if (!check_bit(place, 0)) {
                    draw_scene(202);
                }
                if (!check_bit(place, 1)) {
                    draw_scene(203);
                }
                break;
            case 0x80:
                draw_scene(204);
                break;
            case 0x81:
                // Cleared here and tested by move_place before the move to location 33.
                reset_bit(place, 0);
                draw_scene(205);
                draw_scene(295);
                break;
            case 0x82:
                draw_scene(206);
                break;
            case 0x83:
                draw_scene(207);
                break;
            case 0x84:
                // Cleared here and tested by move_place before the move to location 34.
                reset_bit(place, 0);
                draw_scene(208);
                draw_scene(288);
                break;
            case 0x85:
                draw_scene(209);
                // 292 needs both bits 0 and 1; move_place reads only bit 1 of this word to allow
                // the move to location 36.
                if (!check_bit(place, 0)) {
                    draw_scene(290);
                } else {
                    draw_scene(291);
                    if (check_bit(place, 1)) {
                        draw_scene(292);
                    }
                }
                break;
            case 0x86:
                draw_scene(211);
                // Bit 0 picks 298 or 299, and move_place requires the same bit for the move to
                // location 35.
                if (!check_bit(place, 0)) {
                    draw_scene(298);
                } else {
                    draw_scene(299);
                }
                break;
            case 0x87:
                // Cleared here and tested by move_place before the move to location 32.
                reset_bit(place, 0);
                draw_scene(210);
                break;
            case 0x88:
                draw_scene(212);
                // 355 is added only with bit 0 set.
                if (check_bit(place, 0)) {
                    draw_scene(355);
                }
                break;
            case 0x89:
                draw_scene(213);
                // 214 depends on bit 0 being clear, 356 on bit 1 being set; both can appear.
                if (!check_bit(place, 0)) {
                    draw_scene(214);
                }
                if (check_bit(place, 1)) {
                    draw_scene(356);
                }
                break;
            case 0x8a:
                draw_scene(215);
                break;
            case 0x8b:
                draw_scene(216);
                // 302 is added only with bit 0 set.
                if (check_bit(place, 0)) {
                    draw_scene(302);
                }
                break;
            case 0x8c:
                draw_scene(217);
                break;
            case 0x8d:
                draw_scene(218);
                // Bit 0 picks 219 or 244.
                if (!check_bit(place, 0)) {
                    draw_scene(219);
                } else {
                    draw_scene(244);
                }
                break;
            case 0x8e:
                draw_scene(220);
                // With bit 0 set, 223 is added only while bit 1 is clear, so with both bits set
                // only 220 remains.
                if (!check_bit(place, 0)) {
                    draw_scene(221);
                } else {
                    if (!check_bit(place, 1)) {
                        draw_scene(223);
                    }
                }
                break;
            case 0x8f:
                draw_scene(224);
                break;
            case 0x90:
                draw_scene(225);
                // 226 is added only with bit 0 set.
                if (check_bit(place, 0)) {
                    draw_scene(226);
                }
                break;
            case 0x91:
                draw_scene(227);
                // Two independent bits, so 228 and 347 can both follow 227.
                if (check_bit(place, 0)) {
                    draw_scene(228);
                }
                if (check_bit(place, 1)) {
                    draw_scene(347);
                }
                break;
            case 0x92:
                draw_scene(230);
                // 231 is added only with bit 0 set.
                if (check_bit(place, 0)) {
                    draw_scene(231);
                }
                break;
            case 0x93:
                draw_scene(232);
                // 234 depends on bit 0, while 233 needs bit 1 set and bit 2 clear; move_place
                // allows a forward move from 0x93 with no flag test.
                if (check_bit(place, 0)) {
                    draw_scene(234);
                }
                if (check_bit(place, 1)) {
                    if (!check_bit(place, 2)) {
                        draw_scene(233);
                    }
                }
                break;
        }
    }

    /**
     * Row 0 maps facing f to f minus 1, wrapping 0 to 3, and row 1 to f plus 1, wrapping 3 to 0;
     * the action number picks the row. Facing 0 gives 3 under action 0 and 1 under action 1.
     */
    private static final int[][] NEXT_FACING = new int[][]{
        {3, 0, 1, 2},
        {1, 2, 3, 0},
    };

    /**
     * 地点を移動する
     *
     * @param place  場所番号
     * @param action 移動方法
     * @return 移動後の場所番号（移動できない場合は -1）
     */
    int move_place(int place, int action) {
        // Set before any return, so turns and refused moves report SID_STEP unless a case below
        // changes it.
        move_sound = CUserData.SID_STEP;
        // This runs before the turn check, so a turn also clears the current message.
        UserData.disp_mes_cls();
        // Every forward case passes this facing to Ret unchanged, so a move keeps the direction
        // being faced.
        int cnt = (place & 0x03);

        // 向きを変えるだけ
        if (action == 0 || action == 1) {
            // Only the low two bits change; place 0x58 becomes 0x58 | 3 = 0x5b under action 0 and
            // 0x59 under action 1.
            return (place & 0xfc) | (NEXT_FACING[action][cnt] & 0x03);
        }

        // Same flag as oStation in draw_init_wall. It opens 0x62 and 0x7d and closes
        // 0x58 and 0x5b. Any action other than 0 or 1 reaches this point and is treated as a
        // forward move.
        final boolean oStation = check_bit(STATION_CHECK, 1);

        // Matched on the full place value, so only the facing listed for a location can move
        // forward; other facings of that location reach the final -1.
        switch (place) {
            case 0x05:
                // Place 0x05 is location 1 facing 1, so with bit 0 set the result is Ret(1, 11) =
                // 1 | 44 = 45 = 0x2d.
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move0i);
                    move_sound = CUserData.SID_CABLECAR;
                    return Ret(cnt, 11);
                }
                return -1;
            case 0x06:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move1i);
                    return Ret(cnt, 2);
                }
                return -1;
            case 0x08:
                // Moves with no flag test, and the sound stays SID_STEP.
                UserData.disp_mes(R.string.Move1o);
                return Ret(cnt, 1);
            case 0x0a:
                if (check_bit(place, 0)) {
                    return Ret(cnt, 12);
                }
                return -1;
            case 0x0b:
                if (check_bit(place, 0)) {
                    return Ret(cnt, 3);
                }
                return -1;
            case 0x0d:
                if (check_bit(place, 0)) {
                    return Ret(cnt, 2);
                }
                return -1;
            case 0x0e:
                if (check_bit(place, 0)) {
                    return Ret(cnt, 6);
                }
                return -1;
            case 0x0f:
                // Both outcomes move: bit 0 set gives Ret(3, 1) = 0x07 with a message, and clear
                // gives Ret(3, 4) = 0x13 with none.
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move2i);
                    return Ret(cnt, 1);
                }
                return Ret(cnt, 4);
            case 0x11:
                return Ret(cnt, 3);
            case 0x12:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move2i);
                    return Ret(cnt, 7);
                }
                return -1;
            case 0x13:
                return Ret(cnt, 5);
            case 0x15:
                return Ret(cnt, 4);
            case 0x16:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move2i);
                    return Ret(cnt, 8);
                }
                return -1;
            case 0x17:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move3i);
                    return Ret(cnt, 9);
                }
                return -1;
            case 0x18:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move2o);
                    return Ret(cnt, 3);
                }
                return -1;
            case 0x1c:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move2o);
                    return Ret(cnt, 4);
                }
                return -1;
            case 0x20:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move2o);
                    return Ret(cnt, 5);
                }
                return -1;
            case 0x25:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move3o);
                    return Ret(cnt, 5);
                }
                return -1;
            case 0x26:
                return Ret(cnt, 10);
            case 0x28:
                return Ret(cnt, 9);
            case 0x2f:
                UserData.disp_mes(R.string.Move0o);
                return Ret(cnt, 1);
            case 0x30:
                return Ret(cnt, 2);
            case 0x32:
                UserData.disp_mes(R.string.Move4o);
                // 0x32 is location 12 facing 2, so the result is Ret(2, 16) = 2 | 64 = 66 = 0x42.
                move_sound = CUserData.SID_STAIRS;
                return Ret(cnt, 16);
            case 0x37:
                UserData.disp_mes(R.string.Move0o);
                return Ret(cnt, 14);
            case 0x39:
                UserData.disp_mes(R.string.Move0i);
                move_sound = CUserData.SID_CABLECAR;
                return Ret(cnt, 13);
            case 0x3a:
                UserData.disp_mes(R.string.Move5i);
                move_sound = CUserData.SID_AUTODOOR;
                return Ret(cnt, 15);
            case 0x3c:
                // While 0x3d bit 7 is set the move is refused with its own message, and the sound
                // stays SID_STEP.
                if (check_bit(0x3d, 7)) {
                    UserData.disp_mes(R.string.Move5m);
                    return -1;
                }
                UserData.disp_mes(R.string.Move5o);
                move_sound = CUserData.SID_AUTODOOR;
                return Ret(cnt, 14);
            case 0x40:
                UserData.disp_mes(R.string.Move4i);
                move_sound = CUserData.SID_STAIRS;
                return Ret(cnt, 12);
            case 0x43:
                if (check_bit(place, 0)) {
                    return Ret(cnt, 17);
                }
                return -1;
            case 0x44:
                UserData.disp_mes(R.string.Move6i);
                move_sound = CUserData.SID_AUTODOOR;
                return Ret(cnt, 18);
            case 0x45:
                if (check_bit(place, 0)) {
                    return Ret(cnt, 16);
                }
                return -1;
            case 0x46:
                return Ret(cnt, 20);
            case 0x47:
                UserData.disp_mes(R.string.Move7i);
                move_sound = CUserData.SID_AUTODOOR;
                return Ret(cnt, 19);
            case 0x4a:
                UserData.disp_mes(R.string.Move6o);
                move_sound = CUserData.SID_AUTODOOR;
                return Ret(cnt, 17);
            case 0x4d:
                // The two bits of 0x4c are tested in order, so with both set only Move7a is shown;
                // either one refuses the move and keeps SID_STEP.
                if (check_bit(0x4c, 0)) {
                    UserData.disp_mes(R.string.Move7a);
                    return -1;
                }
                if (check_bit(0x4c, 1)) {
                    UserData.disp_mes(R.string.Move7b);
                    return -1;
                }
                UserData.disp_mes(R.string.Move7o);
                move_sound = CUserData.SID_AUTODOOR;
                return Ret(cnt, 17);
            case 0x50:
                // Unconditional move with no message and the default sound.
                return Ret(cnt, 17);
            case 0x52:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move8i);
                    return Ret(cnt, 21);
                }
                return -1;
            case 0x54:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move8o);
                    return Ret(cnt, 20);
                }
                return -1;
            case 0x56:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move9i);
                    return Ret(cnt, 22);
                }
                return -1;
            case 0x58:
                // With oStation set the move is refused with MoveEm; without it the move to
                // location 21 goes ahead.
                if (oStation) {
                    UserData.disp_mes(R.string.MoveEm);
                    return -1;
                }
                UserData.disp_mes(R.string.Move9o);
                return Ret(cnt, 21);
            case 0x59:
                return Ret(cnt, 23);
            case 0x5a:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move2i);
                    return Ret(cnt, 29);
                }
                return -1;
            case 0x5b:
                // A successful move from 0x5b, location 22 facing 3, returns Ret(3, 27) = 3 | 108
                // = 111 = 0x6f.
                if (oStation) {
                    UserData.disp_mes(R.string.MoveEm);
                    return -1;
                }
                UserData.disp_mes(R.string.Move2i);
                move_sound = CUserData.SID_AUTODOOR;
                return Ret(cnt, 27);
            case 0x5c:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move2i);
                    return Ret(cnt, 25);
                }
                return -1;
            case 0x5d:
                return Ret(cnt, 24);
            case 0x5e:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move2i);
                    return Ret(cnt, 28);
                }
                return -1;
            case 0x5f:
                return Ret(cnt, 22);
            case 0x60:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move2i);
                    return Ret(cnt, 26);
                }
                return -1;
            case 0x62:
                // With oStation set the move to location 31 succeeds whatever bit 0 holds; only
                // the message, sound and items depend on the use_item results.
                if (oStation) {
                    // use_item(0x29) is tried only when use_item(0x2f) does not return 0, and
                    // get_item(0x29) runs only after a 0 from the first call; each 0 result also
                    // sets SID_FIRE and move_item_changed.
                    if (UserData.use_item(0x2f) == 0) {
                        UserData.disp_mes(R.string.MoveAi);
                        UserData.get_item(0x29);
                        move_sound = CUserData.SID_FIRE;
                        move_item_changed = true;
                    } else if (UserData.use_item(0x29) == 0) {
                        UserData.disp_mes(R.string.MoveAo);
                        move_sound = CUserData.SID_FIRE;
                        move_item_changed = true;
                    } else {
                        UserData.disp_mes(R.string.Move1o);
                    }
                    return Ret(cnt, 31);
                }
                // Without oStation, bit 0 of 0x62 decides, the same bit that case 0x31 of
                // draw_init_wall reads.
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move1o);
                    return Ret(cnt, 31);
                }
                return -1;
            case 0x63:
                return Ret(cnt, 23);
            case 0x66:
                UserData.disp_mes(R.string.Move2o);
                return Ret(cnt, 23);
            case 0x6a:
                UserData.disp_mes(R.string.Move2o);
                return Ret(cnt, 24);
            case 0x6d:
                UserData.disp_mes(R.string.Move2o);
                move_sound = CUserData.SID_AUTODOOR;
                return Ret(cnt, 22);
            case 0x70:
                UserData.disp_mes(R.string.Move2o);
                return Ret(cnt, 23);
            case 0x74:
                UserData.disp_mes(R.string.Move2o);
                return Ret(cnt, 22);
            case 0x77:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.MoveB2);
                    return Ret(cnt, 30);
                }
                return -1;
            case 0x79:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.MoveB3);
                    return Ret(cnt, 29);
                }
                return -1;
            case 0x7c:
                UserData.disp_mes(R.string.Move1i);
                return Ret(cnt, 24);
            case 0x7d:
                if (!oStation) {
                    UserData.disp_mes(R.string.MoveB1);
                    return -1;
                }
                // Bit 0 of 0x7d is set before the item test; the method still returns -1, so the
                // place stays as it was and GameEnd carries the outcome, 4 when use_item(0x29)
                // returns 0 and 3 otherwise.
                set_bit(place, 0);
                // 所持アイテムでエンディングが分かれる
                if (UserData.use_item(0x29) == 0) {
                    UserData.GameEnd = 4;
                    UserData.disp_mes(R.string.MsgEnd4_T);
                    move_sound = CUserData.SID_ENDING4;
                } else {
                    UserData.GameEnd = 3;
                    UserData.disp_mes(R.string.MsgEnd3_T);
                    move_sound = CUserData.SID_ENDING3;
                }
                return -1;
            case 0x81:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.MoveB3);
                    return Ret(cnt, 33);
                }
                return -1;
            case 0x84:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move2i);
                    return Ret(cnt, 34);
                }
                return -1;
            case 0x85:
                // This case tests bit 1, not bit 0, of the 0x85 word.
                if (check_bit(place, 1)) {
                    UserData.disp_mes(R.string.MoveCi);
                    move_sound = CUserData.SID_AIRINTAKE;
                    return Ret(cnt, 36);
                }
                return -1;
            case 0x86:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.Move2i);
                    return Ret(cnt, 35);
                }
                return -1;
            case 0x87:
                if (check_bit(place, 0)) {
                    UserData.disp_mes(R.string.MoveB2);
                    return Ret(cnt, 32);
                }
                return -1;
            case 0x8a:
                UserData.disp_mes(R.string.Move2o);
                return Ret(cnt, 33);
            case 0x8c:
                UserData.disp_mes(R.string.Move2o);
                return Ret(cnt, 33);
            case 0x93:
                // Unconditional move to location 33 with its own message and sound.
                UserData.disp_mes(R.string.MoveCo);
                move_sound = CUserData.SID_AIRINTAKE;
                return Ret(cnt, 33);
        }

        // Reached for every place without a case, including the facings of a location other than
        // the one listed.
        return -1; /* 移動不可能 */
    }

    /**
     * Packs facing (masked to 0–3) below location. Example: Ret(3, 21) = 3 | 84 = 87 = 0x57.
     * location is not masked, so a location of 64 or more gives a value that a later turn cuts
     * down with 0xfc.
     */
    int Ret(int facing, int location) {
        // Masking keeps an out-of-range facing from spilling into the location bits; shifting by
        // two leaves room for exactly facings 0 to 3.
        return (facing & 0x03) | (location << 2);
    }

    int getFlag(int type, int place) {
        // getFlag(3, 2) = 3 * 4 + 2 = 14, the same as Ret(2, 3); the two agree only while place is
        // 0 to 3, because Ret masks its facing and this does not.
        return type * 4 + place;
    }
}
