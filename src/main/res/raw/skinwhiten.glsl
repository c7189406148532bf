// Lightens skin tones: lifts red and yellow hues.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main() {
  vec2 uv = textureCoordinate;
  vec4 c = texture2D(inputImageTexture, uv);
  vec3 color = c.rgb;
  float w = smoothstep(0.2, 0.6, color.r - color.b);
  color = mix(color, pow(color, vec3(0.7)), w * 0.6);
  gl_FragColor = vec4(clamp(color, 0.0, 1.0), c.a);
}
